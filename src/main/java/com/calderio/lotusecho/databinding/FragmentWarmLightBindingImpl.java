/*
 * Concrete binding for fragment_warm_light that owns two child bindings for included layouts and
 * keeps them in step with itself. The constructor links each child as a contained binding, and
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass the call on
 * to both children. The children are also observed fields 0 and 1: a change on one sets its own
 * dirty bit, while 0x4 marks a full invalidation.
 */
package com.calderio.lotusecho.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;

public class FragmentWarmLightBindingImpl extends FragmentWarmLightBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven include groups match the seven binding slots. Group 0 says the root holds
        // include_common_item_brightness in slot 3. Group 1 says slot 1, llTop, holds
        // include_common_palette_percentage_layout in slot 2. mapBindings puts child bindings, not
        // plain views, into those slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"include_common_item_brightness"},
            new int[] {3},
            new int[] {com.calderio.lotusecho.R.layout.include_common_item_brightness});
        sIncludes.setIncludes(1, 
            new String[] {"include_common_palette_percentage_layout"},
            new int[] {2},
            new int[] {com.calderio.lotusecho.R.layout.include_common_palette_percentage_layout});
        // Slots 4 to 6 are found by view id; slots 0 to 3 come from the root, llTop's binding tag
        // and the two includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_num, 4);
        sViewsWithIds.put(R.id.rrp_warm_yellow, 5);
        sViewsWithIds.put(R.id.iv_switch, 6);
    }
    /**
     * Bits: 0x1 is a change in the palette include, 0x2 a change in the brightness include, and
     * 0x4 a full invalidation. Starting with all bits set keeps the binding pending until
     * executeBindings first runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentWarmLightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentWarmLightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, the two includes, matching the ids 0 and 1
        // handled in onFieldChange.
        super(bindingComponent, root, 2
            , (com.calderio.lotusecho.databinding.IncludeCommonPalettePercentageLayoutBinding) bindings[2]
            , (com.calderio.lotusecho.databinding.IncludeCommonItemBrightnessBinding) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (com.calderio.lotusecho.view.RainbowRingPalette) bindings[5]
            , (android.widget.TextView) bindings[4]
        );
        // Makes this binding the containing binding of each child, so a rebind that a child
        // requests is routed to this one.
        setContainedBinding(this.include);
        setContainedBinding(this.includeBrightness);
        this.llTop.setTag(null);
        mboundView0 = (android.widget.RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-invalidation bit, which sits above the two per-include bits.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, so a forced refresh also reaches the views inside the
        // included layouts.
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
        // A child with pending work makes this binding pending even when its own flags are 0.
        if (include.hasPendingBindings()) {
            return true;
        }
        if (includeBrightness.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Children get the same lifecycle owner as this binding, so anything they observe follows
        // the same lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
        includeBrightness.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing, because this binding has no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: includeBrightness reports fieldId 0, so localFieldId 1 routes it, the flags go
        // from 0 to 0x2, and true lets the base class request a rebind. An unknown localFieldId
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.calderio.lotusecho.databinding.IncludeCommonPalettePercentageLayoutBinding) object, fieldId);
            case 1 :
                return onChangeIncludeBrightness((com.calderio.lotusecho.databinding.IncludeCommonItemBrightnessBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.calderio.lotusecho.databinding.IncludeCommonPalettePercentageLayoutBinding Include, int fieldId) {
        // field id 0 stands for "all fields"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeBrightness(com.calderio.lotusecho.databinding.IncludeCommonItemBrightnessBinding IncludeBrightness, int fieldId) {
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
            // The flags are cleared before the children run, so a change reported while they bind
            // sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings now, in the same pass as the parent.
        executeBindingsOn(include);
        executeBindingsOn(includeBrightness);
    }
}
