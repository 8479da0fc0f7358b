/*
 * Builds the concrete fragment_cf_mode binding; a 3-slot array from a walk of the inflated tree
 * supplies the root, the nested binding and the picker view. With no variables or expressions of
 * its own, it forwards invalidation, pending checks, the lifecycle owner and execution to the
 * nested binding. mDirtyFlags, under a lock on this, records whether that binding changed (0x1) or
 * everything was invalidated (0x2).
 */
package com.calderio.lotusecho.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calderio.lotusecho.R;
import com.calderio.lotusecho.view.picker.PickerScrollView;

public class FragmentCfModeBindingImpl extends FragmentCfModeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, which includes the speed and brightness layout at slot
        // 1; slot 2 is psv.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_common_item_speed_and_brightness"},
            new int[] {1},
            new int[] {com.calderio.lotusecho.R.layout.include_common_item_speed_and_brightness});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.psv, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentCfModeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs inside the this(...) call, which must be the first statement.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCfModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field, the nested binding, which onFieldChange handles as id 0;
        // bindings[1] goes to include and bindings[2] to psv.
        super(bindingComponent, root, 1
            , (com.calderio.lotusecho.databinding.IncludeCommonItemSpeedAndBrightnessBinding) bindings[1]
            , (com.calderio.lotusecho.view.picker.PickerScrollView) bindings[2]
            );
        // Sets this binding as the nested binding's parent, so its rebind requests are routed
        // here.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root so the binding can be retrieved from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending 0x1 bit in favour of the full-invalidation bit.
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
        // A pending nested binding is enough to report pending work.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as accepted, and the value is not stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passed down so data observed in the included layout follows this binding's lifecycle.
        include.setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Any other id falls through to false, which means no rebind.
                return onChangeInclude((com.calderio.lotusecho.databinding.IncludeCommonItemSpeedAndBrightnessBinding) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means any property of the included binding changed
    private boolean onChangeInclude(com.calderio.lotusecho.databinding.IncludeCommonItemSpeedAndBrightnessBinding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the nested binding runs, so a change arriving meanwhile is kept as a
            // new bit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(include);
    }
    /**
     * All bits are set until the constructor's invalidateAll sets 0x2; the code here only tests
     * the value against zero.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
