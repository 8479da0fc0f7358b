/*
 * Fills the FragmentColorfulLightBinding fields from an inflated tree and keeps its single
 * included brightness binding in step. Using the static tables, mapBindings puts the include's
 * binding in slot 1 (under the root at slot 0) and nine views found by ID in slots 2 to 10; the
 * private constructor casts those slots into the fields. A long of dirty bits tracks pending work:
 * invalidateAll sets 0x2 and invalidates the include, a fieldId 0 change from the include sets
 * 0x1, and executeBindings clears the bits and then rebinds the include.
 */
package com.calderio.lotusecho.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calderio.lotusecho.R;

public class FragmentColorfulLightBindingImpl extends FragmentColorfulLightBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Eleven slots: root at 0, the brightness include at 1, and IDs at 2 to 10. The parent
        // index 0 places the include directly inside the root view.
        sIncludes =
                new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(
                0,
                new String[]{"include_common_item_brightness"},
                new int[]{1},
                new int[]{R.layout.include_common_item_brightness});
        // Every view except the root and the include is reached by ID, which is why the
        // constructor clears only the root's tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 2);
        sViewsWithIds.put(R.id.rl_top, 3);
        sViewsWithIds.put(R.id.rrp_colorful, 4);
        sViewsWithIds.put(R.id.iv_switch, 5);
        sViewsWithIds.put(R.id.ll_colorful, 6);
        sViewsWithIds.put(R.id.tv_r_num, 7);
        sViewsWithIds.put(R.id.tv_g_num, 8);
        sViewsWithIds.put(R.id.tv_b_num, 9);
        sViewsWithIds.put(R.id.rv_color_block, 10);
    }

    /**
     * The root RelativeLayout from slot 0, held so its tag can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentColorfulLightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Gets an 11-element array from mapBindings, laid out as the static tables describe, and
        // forwards it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentColorfulLightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one local field for the single include, matching case 0 in onFieldChange.
        // Arguments follow the superclass order, not slot order: llColorful (slot 6) comes before
        // llTop (slot 2), and the number texts go B, G, R from slots 9, 8, 7.
        super(bindingComponent, root, 1
                , (com.calderio.lotusecho.databinding.IncludeCommonItemBrightnessBinding) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[3]
                , (com.calderio.lotusecho.view.RainbowRingPalette) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
        );
        // Marks the include as contained in this binding so its rebinds run through
        // executeBindings here.
        setContainedBinding(this.includeBrightness);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding, then schedules a full first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the catch-all bit from the flag mapping. Assigning it discards any partial
            // bits.
            mDirtyFlags = 0x2L;
        }
        includeBrightness.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as the writers; either a set bit here or pending work in the
        // include counts.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeBrightness.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any variableId is ignored and true is returned.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same lifecycle owner.
        includeBrightness.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0 exists; any other id falls through to false.
        switch (localFieldId) {
            case 0:
                return onChangeIncludeBrightness((com.calderio.lotusecho.databinding.IncludeCommonItemBrightnessBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeBrightness(com.calderio.lotusecho.databinding.IncludeCommonItemBrightnessBinding IncludeBrightness, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other fieldId is reported as unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flags before the include rebinds, so a change raised during that rebind
            // sets a new bit rather than being erased.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeBrightness);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeBrightness
        flag 1 (0x2L): null
    flag mapping end*/
}
