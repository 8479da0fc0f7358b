/*
 * Builds the concrete fragment_cf_mic binding from a 7-slot array filled by a walk over the
 * inflated tree. Because the layout has no variables or expressions of its own, it routes all
 * binding work to the single nested binding. mDirtyFlags, locked on this, marks either a change
 * reported by the nested binding (0x1) or a full invalidation (0x2). requestRebind leads to
 * executeBindings, which clears the flags and runs the nested binding.
 */
package com.calderio.lotusecho.databinding;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calderio.lotusecho.R;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

public class FragmentCfMicBindingImpl extends FragmentCfMicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 7 slots: 0 is the root LinearLayout, 1 is the nested binding included inside it, and 2
        // to 6 are the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"include_cf_common_rhythm_mode_layout"},
            new int[] {1},
            new int[] {com.calderio.lotusecho.R.layout.include_cf_common_rhythm_mode_layout});
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.cs_bar maps to slot 6, which the constructor casts to ColorSeekBar for
        // csBar.
        sViewsWithIds.put(R.id.wave, 2);
        sViewsWithIds.put(R.id.ll_sens, 3);
        sViewsWithIds.put(R.id.tv_sens_label, 4);
        sViewsWithIds.put(R.id.tv_sens, 5);
        sViewsWithIds.put(R.id.cs_bar, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentCfMicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is built inside the this(...) call, since that call has to come first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCfMicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field, the nested binding that onFieldChange handles as id 0. The
        // arguments follow the parent constructor's order, not slot order.
        super(bindingComponent, root, 1
            , (com.rtugeek.android.colorseekbar.ColorSeekBar) bindings[6]
            , (com.calderio.lotusecho.databinding.IncludeCfCommonRhythmModeLayoutBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.TextureView) bindings[2]
            );
        // Makes this binding the parent of the nested one, so the nested binding's rebind requests
        // go through it.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending 0x1 bit with the full-invalidation bit 0x2.
                mDirtyFlags = 0x2L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here too, even when this binding's
        // own flags are zero.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and ignores the value; nothing here reads a variable.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passed down so observed data inside the included layout follows this binding's
        // lifecycle.
        include.setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.calderio.lotusecho.databinding.IncludeCfCommonRhythmModeLayoutBinding) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means any property of the included binding changed
    private boolean onChangeInclude(com.calderio.lotusecho.databinding.IncludeCfCommonRhythmModeLayoutBinding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true asks the base class to schedule a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the nested binding runs, so a change reported meanwhile sets a new
            // bit and causes another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(include);
    }
    /**
     * All bits are set until the constructor's invalidateAll sets 0x2; only zero or non-zero is
     * ever read.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
