/*
 * Fills the fragment_wy_palette binding and keeps its included child binding in step with it.
 * mapBindings fills four slots: root LinearLayout 0, include 1, tv_num 2 and rrp_warm_yellow 3.
 * Two dirty bits exist. Bit 1 (0x2) is set by invalidateAll, and bit 0 (0x1) is set by a
 * whole-object change of the include. Invalidation, pending checks, lifecycle owner and execution
 * are passed on to the child, so callers drive both bindings through this one.
 */
package com.calderio.lotusecho.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calderio.lotusecho.R;

/**
 * Finds the views of fragment_wy_palette by id and tag.
 */
public class FragmentWyPaletteBindingImpl extends FragmentWyPaletteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include list is sized to the four slots. setIncludes says that slot 0, the root,
        // contains the layout tagged include_common_palette_percentage_layout, and that its
        // binding goes in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"include_common_palette_percentage_layout"},
            new int[] {1},
            new int[] {com.calderio.lotusecho.R.layout.include_common_palette_percentage_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_num, 2);
        sViewsWithIds.put(R.id.rrp_warm_yellow, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentWyPaletteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentWyPaletteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the include. The base order is include, ring, text, so the slots passed
        // are 1, 3, 2.
        super(bindingComponent, root, 1
            , (com.calderio.lotusecho.databinding.IncludeCommonPalettePercentageLayoutBinding) bindings[1]
            , (com.calderio.lotusecho.view.RainbowRingPalette) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Marks the child as contained, so its rebind requests go to this parent instead of being
        // scheduled on their own.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is set here; bit 0 belongs to changes of the include.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so its own views are rebound in the same pass.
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
        // The child may be dirty while this binding is clean, so it is checked as well.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the child observes with the same lifecycle owner.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.calderio.lotusecho.databinding.IncludeCommonPalettePercentageLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.calderio.lotusecho.databinding.IncludeCommonPalettePercentageLayoutBinding Include, int fieldId) {
        // fieldId 0 means the whole object changed. Any other property id returns false and leaves
        // the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change raised during its pass dirties
            // this binding again.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings now rather than waiting for another frame.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
