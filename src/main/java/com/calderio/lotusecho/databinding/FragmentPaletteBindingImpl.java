/*
 * Builds the fragment_palette binding from a twenty-slot array that mapBindings fills. Slot 0 is
 * the root LinearLayout, slots 1 to 3 are the three include bindings, and slots 4 to 19 are the
 * views listed in sViewsWithIds. The constructor hands these to the parent, links each include,
 * sets the root tag and invalidates everything. mDirtyFlags, guarded by this object's lock, uses
 * bit 3 for this binding and bits 0 to 2 for warm white, warm yellow and the code-white include.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each treat this binding
 * before its includes.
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
 * Finds the views of fragment_palette by id and tag.
 */
public class FragmentPaletteBindingImpl extends FragmentPaletteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // All three entries use the same include layout under the root; only their slots 1, 2 and
        // 3 tell them apart.
        sIncludes.setIncludes(0,
            new String[] {"include_common_palette_percentage_layout", "include_common_palette_percentage_layout", "include_common_palette_percentage_layout"},
            new int[] {1, 2, 3},
            new int[] {com.calderio.lotusecho.R.layout.include_common_palette_percentage_layout, com.calderio.lotusecho.R.layout.include_common_palette_percentage_layout, com.calderio.lotusecho.R.layout.include_common_palette_percentage_layout});
        sViewsWithIds = new SparseIntArray();
        // Each value is the array slot for that id, from 4 to 19; the private constructor casts by
        // these numbers.
        sViewsWithIds.put(R.id.ll_warm_white, 4);
        sViewsWithIds.put(R.id.tv_top_num, 5);
        sViewsWithIds.put(R.id.tv_bottom_num, 6);
        sViewsWithIds.put(R.id.ll_warm_yellow, 7);
        sViewsWithIds.put(R.id.tv_warm_yellow_num, 8);
        sViewsWithIds.put(R.id.ll_cold_white, 9);
        sViewsWithIds.put(R.id.tv_cold_white_num, 10);
        sViewsWithIds.put(R.id.rrp_warm_white, 11);
        sViewsWithIds.put(R.id.rrp_warm_yellow, 12);
        sViewsWithIds.put(R.id.rrp_cold_white, 13);
        sViewsWithIds.put(R.id.ll_brightness_slide_bar, 14);
        sViewsWithIds.put(R.id.sb_brightness, 15);
        sViewsWithIds.put(R.id.ll_bottom_scenes, 16);
        sViewsWithIds.put(R.id.sdl_morning, 17);
        sViewsWithIds.put(R.id.sdl_sun, 18);
        sViewsWithIds.put(R.id.sdl_snow, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPaletteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentPaletteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are passed, one per include. The parent expects alphabetical order,
        // so slots are picked out of sequence: includeCodeWhite takes slot 3, includeWarmWhite
        // slot 1, includeWarmYellow slot 2, and rrpColdWhite slot 13.
        super(bindingComponent, root, 3
            , (com.calderio.lotusecho.databinding.IncludeCommonPalettePercentageLayoutBinding) bindings[3]
            , (com.calderio.lotusecho.databinding.IncludeCommonPalettePercentageLayoutBinding) bindings[1]
            , (com.calderio.lotusecho.databinding.IncludeCommonPalettePercentageLayoutBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (com.calderio.lotusecho.view.RainbowRingPalette) bindings[13]
            , (com.calderio.lotusecho.view.RainbowRingPalette) bindings[11]
            , (com.calderio.lotusecho.view.RainbowRingPalette) bindings[12]
            , (android.widget.SeekBar) bindings[15]
            , (com.calderio.lotusecho.view.ShadowLayout) bindings[17]
            , (com.calderio.lotusecho.view.ShadowLayout) bindings[19]
            , (com.calderio.lotusecho.view.ShadowLayout) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // Links each include to this binding, so a rebind it requests is run by this one.
        setContainedBinding(this.includeWarmWhite);
        setContainedBinding(this.includeWarmYellow);
        setContainedBinding(this.includeCodeWhite);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after the include links and root tag exist, since it invalidates the includes
        // too.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 3. The include bits 0x1 to 0x4 are left clear because each include
                // is invalidated on its own below.
                mDirtyFlags = 0x8L;
        }
        includeWarmWhite.invalidateAll();
        includeWarmYellow.invalidateAll();
        includeCodeWhite.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks own flags first, then warm white, warm yellow and code white; the first dirty one
        // returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeWarmWhite.hasPendingBindings()) {
            return true;
        }
        if (includeWarmYellow.hasPendingBindings()) {
            return true;
        }
        if (includeCodeWhite.hasPendingBindings()) {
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
        // All three includes get the owner passed here, so they share one lifecycle with this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        includeWarmWhite.setLifecycleOwner(lifecycleOwner);
        includeWarmYellow.setLifecycleOwner(lifecycleOwner);
        includeCodeWhite.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 0 to 2 match the local field count of 3; any other id falls through and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeWarmWhite((com.calderio.lotusecho.databinding.IncludeCommonPalettePercentageLayoutBinding) object, fieldId);
            case 1 :
                return onChangeIncludeWarmYellow((com.calderio.lotusecho.databinding.IncludeCommonPalettePercentageLayoutBinding) object, fieldId);
            case 2 :
                return onChangeIncludeCodeWhite((com.calderio.lotusecho.databinding.IncludeCommonPalettePercentageLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeWarmWhite(com.calderio.lotusecho.databinding.IncludeCommonPalettePercentageLayoutBinding IncludeWarmWhite, int fieldId) {
        // Only fieldId 0 marks a change. With flags at 0x8 this makes 0x9 and returns true; any
        // other fieldId returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeWarmYellow(com.calderio.lotusecho.databinding.IncludeCommonPalettePercentageLayoutBinding IncludeWarmYellow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeCodeWhite(com.calderio.lotusecho.databinding.IncludeCommonPalettePercentageLayoutBinding IncludeCodeWhite, int fieldId) {
        // With flags at 0x8, OR-ing 0x4 gives 0xC, so both this binding's bit and the code-white
        // bit are pending.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the includes run means a change reported during their pass is kept
            // as a new pending bit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeWarmWhite);
        executeBindingsOn(includeWarmYellow);
        executeBindingsOn(includeCodeWhite);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeWarmWhite
        flag 1 (0x2L): includeWarmYellow
        flag 2 (0x4L): includeCodeWhite
        flag 3 (0x8L): null
    flag mapping end*/
}
