/*
 * Fills the FragmentCommonColorfulAndSymphonyPaletteLayoutBinding fields from a 24-slot array and
 * keeps three included bindings in step. The static tables place two selector includes in slots 3
 * and 4 under rlTop (slot 1), the percentage include in slot 5 under llBottom (slot 2), and
 * eighteen ID-found views in slots 6 to 23. Dirty bits 0x1, 0x2 and 0x4 each follow one include's
 * local field, and 0x8 means everything. invalidateAll sets 0x8 and cascades to all three
 * includes; executeBindings clears the bits and rebinds the includes in the same order
 * invalidateAll uses.
 */
package com.calderio.lotusecho.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calderio.lotusecho.R;

public class FragmentCommonColorfulAndSymphonyPaletteLayoutBindingImpl extends FragmentCommonColorfulAndSymphonyPaletteLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Two include names with indexes {3, 4} mean the first selector inside slot 1 gets slot 3
        // and the second gets slot 4. The constructor turns these into includeColorful and
        // includeWarm respectively.
        sIncludes =
                new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(
                1,
                new String[]{"item_common_palette_top_small_selector", "item_common_palette_top_small_selector"},
                new int[]{3, 4},
                new int[]{R.layout.item_common_palette_top_small_selector, R.layout.item_common_palette_top_small_selector});
        sIncludes.setIncludes(
                2,
                new String[]{"include_common_palette_percentage_layout"},
                new int[]{5},
                new int[]{R.layout.include_common_palette_percentage_layout});
        // Slots 6 to 23 are found by ID. Along with root 0, parents 1 and 2, and includes 3 to 5,
        // every index below 24 is used once.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_rrp, 6);
        sViewsWithIds.put(R.id.rrp_colorful, 7);
        sViewsWithIds.put(R.id.rrp_warm, 8);
        sViewsWithIds.put(R.id.ll_colorful, 9);
        sViewsWithIds.put(R.id.tv_r_num, 10);
        sViewsWithIds.put(R.id.tv_g_num, 11);
        sViewsWithIds.put(R.id.tv_b_num, 12);
        sViewsWithIds.put(R.id.ll_warm_white, 13);
        sViewsWithIds.put(R.id.tv_top_num, 14);
        sViewsWithIds.put(R.id.tv_bottom_num, 15);
        sViewsWithIds.put(R.id.rl_cold_white, 16);
        sViewsWithIds.put(R.id.tv_num, 17);
        sViewsWithIds.put(R.id.ll_brightness_slide_bar, 18);
        sViewsWithIds.put(R.id.iv_sun, 19);
        sViewsWithIds.put(R.id.sb_colorful_brightness, 20);
        sViewsWithIds.put(R.id.sb_warm_brightness, 21);
        sViewsWithIds.put(R.id.ll_rv, 22);
        sViewsWithIds.put(R.id.rv_color_block, 23);
    }

    /**
     * The root LinearLayout from slot 0, kept so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCommonColorfulAndSymphonyPaletteLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 24-element array, unpacked by index in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private FragmentCommonColorfulAndSymphonyPaletteLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves one local field per include. Argument order is the superclass's
        // alphabetical order, so for example flRrp comes from slot 6 while include comes from slot
        // 5.
        super(bindingComponent, root, 3
                , (android.widget.FrameLayout) bindings[6]
                , (com.calderio.lotusecho.databinding.IncludeCommonPalettePercentageLayoutBinding) bindings[5]
                , (com.calderio.lotusecho.databinding.ItemCommonPaletteTopSmallSelectorBinding) bindings[3]
                , (com.calderio.lotusecho.databinding.ItemCommonPaletteTopSmallSelectorBinding) bindings[4]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.RelativeLayout) bindings[16]
                , (android.widget.RelativeLayout) bindings[1]
                , (com.calderio.lotusecho.view.RainbowRingPalette) bindings[7]
                , (com.calderio.lotusecho.view.RainbowRingPalette) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[23]
                , (android.widget.SeekBar) bindings[20]
                , (android.widget.SeekBar) bindings[21]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[14]
        );
        // All three includes are registered as contained bindings so their rebinds are driven from
        // this binding.
        setContainedBinding(this.include);
        setContainedBinding(this.includeColorful);
        setContainedBinding(this.includeWarm);
        // llBottom, the root and rlTop are tagged parent views, so their tags are cleared before
        // setRootTag tags the root with this binding.
        this.llBottom.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlTop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the catch-all bit. Assignment replaces any leftover per-include bits.
            mDirtyFlags = 0x8L;
        }
        includeColorful.invalidateAll();
        includeWarm.invalidateAll();
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked under the lock first, then each include in the same order used by invalidateAll;
        // the first hit returns true.
        if (includeColorful.hasPendingBindings()) {
            return true;
        }
        if (includeWarm.hasPendingBindings()) {
            return true;
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every variableId is ignored and true is returned.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // All three includes receive the same owner as this binding.
        includeColorful.setLifecycleOwner(lifecycleOwner);
        includeWarm.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are not in constructor order: 0 is includeWarm, 1 is include and 2 is
        // includeColorful. For example, a fieldId 0 change from includeColorful arrives as
        // localFieldId 2 and sets bit 0x4. Unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeIncludeWarm((com.calderio.lotusecho.databinding.ItemCommonPaletteTopSmallSelectorBinding) object, fieldId);
            case 1:
                return onChangeInclude((com.calderio.lotusecho.databinding.IncludeCommonPalettePercentageLayoutBinding) object, fieldId);
            case 2:
                return onChangeIncludeColorful((com.calderio.lotusecho.databinding.ItemCommonPaletteTopSmallSelectorBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeWarm(com.calderio.lotusecho.databinding.ItemCommonPaletteTopSmallSelectorBinding IncludeWarm, int fieldId) {
        // Only fieldId 0 counts; it sets 0x1 for includeWarm.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude(com.calderio.lotusecho.databinding.IncludeCommonPalettePercentageLayoutBinding Include, int fieldId) {
        // Only fieldId 0 counts; it sets 0x2 for the percentage include.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeColorful(com.calderio.lotusecho.databinding.ItemCommonPaletteTopSmallSelectorBinding IncludeColorful, int fieldId) {
        // Only fieldId 0 counts; it sets 0x4 for includeColorful.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears all bits before the includes run, so a change raised while they rebind sets a
            // fresh bit instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeColorful);
        executeBindingsOn(includeWarm);
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeWarm
        flag 1 (0x2L): include
        flag 2 (0x4L): includeColorful
        flag 3 (0x8L): null
    flag mapping end*/
}
