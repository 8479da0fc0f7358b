/*
 * Concrete binding for the mic fragment layout. mapBindings fills an eight-slot array with the
 * root LinearLayout in slot 0 and the seven views with ids in slots 1 to 7, and the constructor
 * casts those slots into the superclass fields. There are no observable fields or variables, so
 * the only state is one dirty bit that invalidateAll sets and executeBindings clears.
 */
package com.calderio.lotusecho.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;
import com.calderio.lotusecho.view.AudioView;
import com.calderio.lotusecho.view.KeyRadioGroupV1;

public class FragmentBcMicBindingImpl extends FragmentBcMicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order follows this table, not the constructor's argument order; for example,
        // rb_disco is slot 7 but the fourth view argument.
        sViewsWithIds.put(R.id.audioView, 1);
        sViewsWithIds.put(R.id.sb_sens, 2);
        sViewsWithIds.put(R.id.krg_mic, 3);
        sViewsWithIds.put(R.id.rb_classic, 4);
        sViewsWithIds.put(R.id.rb_soft, 5);
        sViewsWithIds.put(R.id.rb_dynamic, 6);
        sViewsWithIds.put(R.id.rb_disco, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentBcMicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentBcMicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type at its slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (AudioView) bindings[1]
            , (KeyRadioGroupV1) bindings[3]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[6]
            , (RadioButton) bindings[5]
            , (SeekBar) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root is tagged with this binding after its own tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and means a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no observed fields.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and ignored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind step, and no view is changed.
            mDirtyFlags = 0;
        }
    }
    /**
     * Stays all ones until the constructor's invalidateAll sets it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
