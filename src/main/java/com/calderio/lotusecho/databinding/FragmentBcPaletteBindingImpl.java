/*
 * Builds the concrete binding for fragment_bc_palette. A walk over the inflated tree fills a
 * 22-slot array, and the private constructor hands its entries to the abstract parent by index.
 * The layout has no variables or expressions of its own, so all binding work is forwarded to the
 * three nested bindings: invalidation, pending-state checks, the lifecycle owner and execution.
 * mDirtyFlags, guarded by synchronizing on this, records which nested binding reported a change.
 * requestRebind then schedules executeBindings, which clears the flags and runs the nested
 * bindings.
 */
package com.calderio.lotusecho.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.calderio.lotusecho.R;
import com.calderio.lotusecho.view.RainbowRingPalette;

public class FragmentBcPaletteBindingImpl extends FragmentBcPaletteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 22 slots: indices 0 to 2 are the root and two container views, 3 to 5 are the nested
        // bindings, and 6 to 21 are the views listed in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // Slot 1, the RelativeLayout, holds two includes of the same layout, stored at slots 3 and
        // 4 in the order of the name array.
        sIncludes.setIncludes(1, 
            new String[] {"item_common_palette_top_small_selector", "item_common_palette_top_small_selector"},
            new int[] {3, 4},
            new int[] {com.calderio.lotusecho.R.layout.item_common_palette_top_small_selector,
                com.calderio.lotusecho.R.layout.item_common_palette_top_small_selector});
        // Slot 2, the FrameLayout, holds the percentage layout's include, stored at slot 5.
        sIncludes.setIncludes(2, 
            new String[] {"include_common_palette_percentage_layout"},
            new int[] {5},
            new int[] {com.calderio.lotusecho.R.layout.include_common_palette_percentage_layout});
        // Maps each view id to its slot; for example R.id.fl_rrp maps to 6, which the constructor
        // reads as bindings[6] for flRrp.
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.ll_bottom, 16);
        sViewsWithIds.put(R.id.rv_color_block, 17);
        sViewsWithIds.put(R.id.ll_brightness_slide_bar, 18);
        sViewsWithIds.put(R.id.iv_sun, 19);
        sViewsWithIds.put(R.id.sb_colorful_brightness, 20);
        sViewsWithIds.put(R.id.sb_warm_brightness, 21);
    }
    /**
     * The root and the two container views are kept privately and are not exposed through the
     * parent's public fields.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final FrameLayout mboundView2;

    /**
     * mapBindings has to build the array inside the this(...) call, because a delegating
     * constructor call must be the first statement.
     */
    public FragmentBcPaletteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentBcPaletteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching the ids 0, 1 and 2 dispatched in
        // onFieldChange. The arguments follow the parent constructor's order, not slot order; for
        // example bindings[3] goes to includeColorful and bindings[4] to includeWarm, as in
        // sIncludes.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[6]
            , (com.calderio.lotusecho.databinding.ItemCommonPaletteTopSmallSelectorBinding) bindings[3]
            , (com.calderio.lotusecho.databinding.ItemCommonPaletteTopSmallSelectorBinding) bindings[4]
            , (com.calderio.lotusecho.databinding.IncludeCommonPalettePercentageLayoutBinding) bindings[5]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (com.calderio.lotusecho.view.RainbowRingPalette) bindings[7]
            , (com.calderio.lotusecho.view.RainbowRingPalette) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.SeekBar) bindings[20]
            , (android.widget.SeekBar) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            );
        // Sets this binding as the parent of each nested binding, so their rebind requests are
        // routed through this one.
        setContainedBinding(this.includeColorful);
        setContainedBinding(this.includeWarm);
        setContainedBinding(this.includeWarmPercentage);
        // The container views keep no tag once captured; only the root is tagged, by setRootTag,
        // so the binding can be found from that view later.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starts with everything marked dirty, so the first rebind pushes the initial state into
        // the nested bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment, not OR: 0x8 is the full-invalidation bit and replaces any
                // single-include bits already set.
                mDirtyFlags = 0x8L;
        }
        // Each nested binding is invalidated as well; marking only this binding would leave their
        // own state unrefreshed.
        includeColorful.invalidateAll();
        includeWarm.invalidateAll();
        includeWarmPercentage.invalidateAll();
        // Schedules executeBindings; the base class folds repeated requests into one pending
        // rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the flag read is locked; the nested checks run outside the lock, and any one of
        // them reporting pending work is enough.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeColorful.hasPendingBindings()) {
            return true;
        }
        if (includeWarm.hasPendingBindings()) {
            return true;
        }
        if (includeWarmPercentage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted and ignores the value, since executeBindings reads
        // no variable.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        // The owner is passed down so observable data inside the nested layouts follows the same
        // lifecycle as this binding.
        super.setLifecycleOwner(owner);
        includeColorful.setLifecycleOwner(owner);
        includeWarm.setLifecycleOwner(owner);
        includeWarmPercentage.setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId maps 0 to includeWarm, 1 to includeWarmPercentage and 2 to includeColorful,
        // which differs from their array slots 4, 5 and 3. Any other id returns false, meaning no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeWarm((com.calderio.lotusecho.databinding.ItemCommonPaletteTopSmallSelectorBinding) object, fieldId);
            case 1 :
                return onChangeIncludeWarmPercentage((com.calderio.lotusecho.databinding.IncludeCommonPalettePercentageLayoutBinding) object, fieldId);
            case 2 :
                return onChangeIncludeColorful((com.calderio.lotusecho.databinding.ItemCommonPaletteTopSmallSelectorBinding) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means any property of the included binding changed
    private boolean onChangeIncludeWarm(com.calderio.lotusecho.databinding.ItemCommonPaletteTopSmallSelectorBinding IncludeWarm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs in bit 0x1 without clearing other bits, so changes from several nested
                    // bindings accumulate until executeBindings runs.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class request a rebind.
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeWarmPercentage(com.calderio.lotusecho.databinding.IncludeCommonPalettePercentageLayoutBinding IncludeWarmPercentage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is kept alongside any bits the other nested bindings have already
                    // set.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeColorful(com.calderio.lotusecho.databinding.ItemCommonPaletteTopSmallSelectorBinding IncludeColorful, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 marks includeColorful, even though that binding is registered at
                    // array slot 3.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared first, under the lock, so a change reported while the nested
        // bindings run sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The nested bindings run in this fixed order regardless of which bit was set.
        executeBindingsOn(includeColorful);
        executeBindingsOn(includeWarm);
        executeBindingsOn(includeWarmPercentage);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces the value with 0x8.
     * The code here only ever tests it against zero, in hasPendingBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeWarm
        flag 1 (0x2L): includeWarmPercentage
        flag 2 (0x4L): includeColorful
        flag 3 (0x8L): null
    flag mapping end*/
}
