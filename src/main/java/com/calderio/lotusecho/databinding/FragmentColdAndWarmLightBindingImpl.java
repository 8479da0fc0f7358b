/*
 * Concrete binding for fragment_cold_and_warm_light that maps eight view slots, two of them nested
 * include bindings, into the base fields. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each handle this binding first and then both includes, which keeps the includes
 * in step with the parent. Include change notices arrive by local field id, 0 for the percentage
 * include and 1 for brightness, and each sets its own dirty bit.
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
 * Finds the views of fragment_cold_and_warm_light by id and tag.
 */
public class FragmentColdAndWarmLightBindingImpl extends FragmentColdAndWarmLightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eight slots: 0 is the root LinearLayout, 1 is llTop, 2 and 3 hold the include
        // bindings, and 4 to 7 are found by view id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The brightness include is a direct child of the root (slot 0), and its binding goes to
        // slot 3.
        sIncludes.setIncludes(0,
            new String[] {"include_common_item_brightness"},
            new int[] {3},
            new int[] {com.calderio.lotusecho.R.layout.include_common_item_brightness});
        // The percentage include sits inside llTop (slot 1), and its binding goes to slot 2.
        sIncludes.setIncludes(1,
            new String[] {"include_common_palette_percentage_layout"},
            new int[] {2},
            new int[] {com.calderio.lotusecho.R.layout.include_common_palette_percentage_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_top_num, 4);
        sViewsWithIds.put(R.id.tv_bottom_num, 5);
        sViewsWithIds.put(R.id.rrp_warm, 6);
        sViewsWithIds.put(R.id.iv_switch, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentColdAndWarmLightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentColdAndWarmLightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order. For example, tvTopNum takes
        // slot 4 and tvBottomNum takes slot 5, even though they come last here.
        super(bindingComponent, root, 2
            , (com.calderio.lotusecho.databinding.IncludeCommonPalettePercentageLayoutBinding) bindings[2]
            , (com.calderio.lotusecho.databinding.IncludeCommonItemBrightnessBinding) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (com.calderio.lotusecho.view.RainbowRingPalette) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Both includes get this binding as their container, so their rebind requests go through
        // the parent.
        setContainedBinding(this.include);
        setContainedBinding(this.includeBrightness);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.llTop.setTag(null);
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the whole-layout bit; flags 0x1 and 0x2 stay clear because both
                // includes are invalidated directly below.
                mDirtyFlags = 0x4L;
        }
        include.invalidateAll();
        includeBrightness.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for the parent, even when the parent's
        // own flags are zero.
        if (include.hasPendingBindings()) {
            return true;
        }
        if (includeBrightness.hasPendingBindings()) {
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
        include.setLifecycleOwner(lifecycleOwner);
        includeBrightness.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 maps to include and 1 maps to includeBrightness; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.calderio.lotusecho.databinding.IncludeCommonPalettePercentageLayoutBinding) object, fieldId);
            case 1 :
                return onChangeIncludeBrightness((com.calderio.lotusecho.databinding.IncludeCommonItemBrightnessBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.calderio.lotusecho.databinding.IncludeCommonPalettePercentageLayoutBinding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeBrightness(com.calderio.lotusecho.databinding.IncludeCommonItemBrightnessBinding IncludeBrightness, int fieldId) {
        // Only fieldId 0 sets bit 0x2 and returns true; other field ids change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared before the includes run, so a change reported while they bind
        // leaves a fresh bit set.
        executeBindingsOn(include);
        executeBindingsOn(includeBrightness);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): includeBrightness
        flag 2 (0x4L): null
    flag mapping end*/
}
