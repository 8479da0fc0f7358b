/*
 * Looks up the eleven views of include_common_palette_percentage_layout into slots and hands them
 * to the base class, with no variables to bind. mapBindings fills an array from the id table, and
 * the private constructor reads slots by index into the base constructor's typed order. The dirty
 * flag is set on construction or invalidateAll and cleared by executeBindings without touching any
 * view.
 */
package com.calderio.lotusecho.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;
import com.calderio.lotusecho.view.ShadowLayout;

/**
 * Binds R.layout.include_common_palette_percentage_layout; it has no variables, so a rebind only
 * clears the flags.
 */
public class IncludeCommonPalettePercentageLayoutBindingImpl extends IncludeCommonPalettePercentageLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each cell takes the slot just before its label, in rising percent order: zero is 1 and
        // 2, and one hundred is 9 and 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sdl_zero_percent, 1);
        sViewsWithIds.put(R.id.tv_zero_percent, 2);
        sViewsWithIds.put(R.id.sdl_twenty_five_percent, 3);
        sViewsWithIds.put(R.id.tv_twenty_five_percent, 4);
        sViewsWithIds.put(R.id.sdl_fifty_percent, 5);
        sViewsWithIds.put(R.id.tv_fifty_percent, 6);
        sViewsWithIds.put(R.id.sdl_seventy_five_percent, 7);
        sViewsWithIds.put(R.id.tv_seventy_five_percent, 8);
        sViewsWithIds.put(R.id.sdl_one_hundred_percent, 9);
        sViewsWithIds.put(R.id.tv_one_hundred_percent, 10);
    }

    public IncludeCommonPalettePercentageLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 counts the root at slot 0 plus ten id-mapped views, matching the highest
        // slot, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private IncludeCommonPalettePercentageLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Picks slots to match the base parameter order. For example, sdlFiftyPercent is slot 5
        // and tvZeroPercent is slot 2; a wrong index here fails only at run time with a
        // ClassCastException or a wrong view.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ShadowLayout) bindings[5]
            , (ShadowLayout) bindings[9]
            , (ShadowLayout) bindings[7]
            , (ShadowLayout) bindings[3]
            , (ShadowLayout) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        // The root is llPercentage, whose layout tag is cleared before setRootTag records this
        // binding on it.
        this.llPercentage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to exactly bit 0 rather than OR-ing it in, since no other bit exists.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so field changes are never reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This pass only clears the flags, which ends the pending state seen by
            // hasPendingBindings.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
