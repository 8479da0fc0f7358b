/*
 * Connects a layout's views to the FragmentColdLightBinding fields and keeps two included
 * sub-bindings in step with it. The static tables tell mapBindings where everything goes in a
 * 7-slot array: the two include bindings in slots 2 and 3, under the views in slots 0 and 1, and
 * three views found by ID in slots 4 to 6. The private constructor then casts those slots into the
 * superclass fields. A single long of dirty bits tracks pending work: invalidateAll sets 0x4 and
 * cascades to both includes, a change reported by an include sets 0x1 or 0x2, and executeBindings
 * clears every bit before rebinding each include in turn.
 */
package com.calderio.lotusecho.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calderio.lotusecho.R;

public class FragmentColdLightBindingImpl extends FragmentColdLightBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The first argument of each setIncludes is the slot of the parent view. So the brightness
        // include sits inside the root view (slot 0) and its binding lands in slot 3, while the
        // percentage include sits inside the view at slot 1 and its binding lands in slot 2.
        sIncludes =
                new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
                0,
                new String[]{"include_common_item_brightness"},
                new int[]{3},
                new int[]{R.layout.include_common_item_brightness});
        sIncludes.setIncludes(
                1,
                new String[]{"include_common_palette_percentage_layout"},
                new int[]{2},
                new int[]{R.layout.include_common_palette_percentage_layout});
        // Each put maps a view ID to its slot. Together with the root, llTop and the two includes,
        // slots 4 to 6 fill the array, so every index from 0 to 6 is used once.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rrp_warm, 4);
        sViewsWithIds.put(R.id.iv_switch, 5);
        sViewsWithIds.put(R.id.tv_num, 6);
    }

    /**
     * The root RelativeLayout from slot 0, held only so its tag can be cleared in the constructor.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentColdLightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 7-element array that the
        // private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentColdLightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves one observable local field per include, matching localFieldId cases 0 and
        // 1 in onFieldChange. Arguments follow the superclass parameter order, not slot order:
        // include comes from slot 2 and includeBrightness from slot 3.
        super(bindingComponent, root, 2
                , (com.calderio.lotusecho.databinding.IncludeCommonPalettePercentageLayoutBinding) bindings[2]
                , (com.calderio.lotusecho.databinding.IncludeCommonItemBrightnessBinding) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
                , (com.calderio.lotusecho.view.RainbowRingPalette) bindings[4]
                , (android.widget.TextView) bindings[6]
        );
        // Registers each include as a binding contained in this one, so its rebinds are driven
        // from here.
        setContainedBinding(this.include);
        setContainedBinding(this.includeBrightness);
        // Clears the tags left on llTop and the root during inflation. setRootTag then tags the
        // root with this binding so it can be looked up from the view later.
        this.llTop.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first bind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so 0x4, the catch-all bit, replaces any leftover bits. The
            // includes are invalidated outside the lock.
            mDirtyFlags = 0x4L;
        }
        include.invalidateAll();
        includeBrightness.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use. Any set bit, or pending work in
        // either include, means a rebind is still due.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        if (includeBrightness.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every variableId is ignored and reported as
        // accepted.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to both includes so their observers share its lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
        includeBrightness.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the percentage include and 1 the brightness include. Any other id
        // returns false and leaves the flags unchanged.
        switch (localFieldId) {
            case 0:
                return onChangeInclude((com.calderio.lotusecho.databinding.IncludeCommonPalettePercentageLayoutBinding) object, fieldId);
            case 1:
                return onChangeIncludeBrightness((com.calderio.lotusecho.databinding.IncludeCommonItemBrightnessBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInclude(com.calderio.lotusecho.databinding.IncludeCommonPalettePercentageLayoutBinding Include, int fieldId) {
        // Only fieldId 0 marks this include dirty (bit 0x1); any other fieldId returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeInclude, using bit 0x2 for the brightness include.
     */
    private boolean onChangeIncludeBrightness(com.calderio.lotusecho.databinding.IncludeCommonItemBrightnessBinding IncludeBrightness, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the includes run, so a change that arrives during their
            // rebind sets a fresh bit instead of being wiped out.
            mDirtyFlags = 0;
        }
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
