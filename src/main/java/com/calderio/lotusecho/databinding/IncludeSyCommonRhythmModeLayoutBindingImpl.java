/*
 * Binds the rhythm-mode include. A static id-to-slot map lets mapBindings collect the views, the
 * slots are handed to the parent constructor, and a dirty-flag word drives the rebind cycle. No
 * variable is stored and no field is observed, so a rebind only clears the flags and writes
 * nothing to the views.
 */
package com.calderio.lotusecho.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;

public class IncludeSyCommonRhythmModeLayoutBindingImpl extends IncludeSyCommonRhythmModeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id maps to slot 0, which is cast to KeyRadioGroupV1 and becomes krgMic. The eight
        // RadioButton ids take slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rb_energy_one, 1);
        sViewsWithIds.put(R.id.rb_rhythm_one, 2);
        sViewsWithIds.put(R.id.rb_spectrum_one, 3);
        sViewsWithIds.put(R.id.rb_scroll_one, 4);
        sViewsWithIds.put(R.id.rb_energy_two, 5);
        sViewsWithIds.put(R.id.rb_rhythm_two, 6);
        sViewsWithIds.put(R.id.rb_spectrum_two, 7);
        sViewsWithIds.put(R.id.rb_scroll_two, 8);
    }

    public IncludeSyCommonRhythmModeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots, one more than the highest index in sViewsWithIds. A view that is
        // not found leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private IncludeSyCommonRhythmModeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked by index, not by argument position. rbEnergyTwo reads bindings[5]
        // because R.id.rb_energy_two maps to 5, so any change to the map must be matched here.
        super(bindingComponent, root, 0
            , (com.calderio.lotusecho.view.KeyRadioGroupV1) bindings[0]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[7]
            );
        this.krgMic.setTag(null);
        // Links the root view to this binding, so that later lookups on that view return this
        // object.
        setRootTag(root);
        // This call comes last, after every field is set, because it schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 stands for a full refresh, and requestRebind then schedules
                // executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is all a rebind does here, and it is what makes hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
