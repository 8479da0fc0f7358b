/*
 * Finds each view of the colorful tab layout once, at construction, and hands it to the abstract
 * parent's fields. The layout declares no variables or observable fields, so the remaining methods
 * only track whether a rebind is pending, using one dirty-flag word. Construction ends with
 * invalidateAll, which marks the binding dirty and schedules executeBindings; that method just
 * clears the flag.
 */
package com.calderio.lotusecho.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;

public class IncludeColorfulTabLayoutBindingImpl extends IncludeColorfulTabLayoutBinding  {

    /**
     * No other layouts are included, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings returns; slot 0 is kept for
        // the root, so the ids use slots 1 to 20.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_palette, 1);
        sViewsWithIds.put(R.id.rl_palette, 2);
        sViewsWithIds.put(R.id.iv_palette, 3);
        sViewsWithIds.put(R.id.tv_palette, 4);
        sViewsWithIds.put(R.id.ll_rhythm, 5);
        sViewsWithIds.put(R.id.rl_rhythm, 6);
        sViewsWithIds.put(R.id.iv_rhythm, 7);
        sViewsWithIds.put(R.id.tv_rhythm, 8);
        sViewsWithIds.put(R.id.ll_mode, 9);
        sViewsWithIds.put(R.id.rl_mode, 10);
        sViewsWithIds.put(R.id.iv_mode, 11);
        sViewsWithIds.put(R.id.tv_mode, 12);
        sViewsWithIds.put(R.id.ll_scene, 13);
        sViewsWithIds.put(R.id.rl_scene, 14);
        sViewsWithIds.put(R.id.iv_scene, 15);
        sViewsWithIds.put(R.id.tv_scene, 16);
        sViewsWithIds.put(R.id.ll_timing, 17);
        sViewsWithIds.put(R.id.rl_timing, 18);
        sViewsWithIds.put(R.id.iv_timing, 19);
        sViewsWithIds.put(R.id.tv_timing, 20);
    }

    public IncludeColorfulTabLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 21 is 20 id slots plus the root slot, which makes the array large enough for
        // the highest index, 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private IncludeColorfulTabLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot recorded for that id, in the parent's alphabetical order; for
        // example, ivMode gets bindings[11] because R.id.iv_mode maps to 11.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            );
        // Clears the root's tag once mapBindings has read it; setRootTag then attaches this
        // binding to the root view.
        this.llBottomCell.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One set bit is enough for hasPendingBindings to report true until
                // executeBindings runs; the lock keeps this write from interleaving with the reads
                // and resets in the other two methods.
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
        // Stores nothing; true is returned for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields the switch is empty, so every change is reported as not
        // handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so executing the bindings only clears the dirty
            // flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
