/*
 * Concrete binding for the music fragment layout. mapBindings fills an 18-slot array with the root
 * LinearLayout in slot 0 and the 17 views with ids in slots 1 to 17, and the constructor reorders
 * those slots into the superclass's alphabetical argument list. No fields are observed and no
 * variables are bound, so binding only sets and clears one dirty bit.
 */
package com.calderio.lotusecho.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calderio.lotusecho.R;
import com.calderio.lotusecho.view.AudioView;
import com.calderio.lotusecho.view.KeyRadioGroupV1;

public class FragmentBcMusicBindingImpl extends FragmentBcMusicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order here differs from the constructor's argument order; for example, iv_replay is
        // slot 17 but the third view argument.
        sViewsWithIds.put(R.id.audioView, 1);
        sViewsWithIds.put(R.id.krg_music, 2);
        sViewsWithIds.put(R.id.rb_classic, 3);
        sViewsWithIds.put(R.id.rb_soft, 4);
        sViewsWithIds.put(R.id.rb_dynamic, 5);
        sViewsWithIds.put(R.id.rb_disco, 6);
        sViewsWithIds.put(R.id.rv_music, 7);
        sViewsWithIds.put(R.id.rl_con, 8);
        sViewsWithIds.put(R.id.ll_center_schedule, 9);
        sViewsWithIds.put(R.id.tv_cur_time, 10);
        sViewsWithIds.put(R.id.sb_volume, 11);
        sViewsWithIds.put(R.id.tv_total_time, 12);
        sViewsWithIds.put(R.id.iv_mode, 13);
        sViewsWithIds.put(R.id.tv_pre, 14);
        sViewsWithIds.put(R.id.tv_play, 15);
        sViewsWithIds.put(R.id.tv_next, 16);
        sViewsWithIds.put(R.id.iv_replay, 17);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentBcMusicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots: the root plus 17 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentBcMusicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot for its own id; for example, the second argument, ivMode,
        // takes bindings[13] because iv_mode maps to 13. Swapping slots between views of the same
        // type would not throw and would silently wire the wrong view.
        super(bindingComponent, root, 0
            , (AudioView) bindings[1]
            , (ImageView) bindings[13]
            , (ImageView) bindings[17]
            , (KeyRadioGroupV1) bindings[2]
            , (LinearLayout) bindings[9]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[6]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[4]
            , (RelativeLayout) bindings[8]
            , (RecyclerView) bindings[7]
            , (SeekBar) bindings[11]
            , (TextView) bindings[10]
            , (ImageView) bindings[16]
            , (ImageView) bindings[15]
            , (ImageView) bindings[14]
            , (TextView) bindings[12]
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
            // Clearing the flag is the whole bind step, and no view is written.
            mDirtyFlags = 0;
        }
    }
    /**
     * Stays all ones until the constructor's invalidateAll sets it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
