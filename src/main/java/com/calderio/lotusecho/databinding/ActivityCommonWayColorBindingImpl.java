/*
 * Concrete binding for activity_common_way_color, a layout with no included layouts and no
 * observed fields. The constructor walks the tree once into a 23-slot array, hands 22 views to the
 * abstract parent, and keeps the root separately. A single dirty bit (0x1) stands for a full
 * invalidation. The word starts as all ones, so the binding reports pending work until the first
 * executeBindings, which only clears the flags because nothing is bound.
 */
package com.calderio.lotusecho.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;

public class ActivityCommonWayColorBindingImpl extends ActivityCommonWayColorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no include entries, so mapBindings receives null and every non-root slot comes
        // from the id map.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 22 come from these ids; slot 0 is the root RelativeLayout.
        sViewsWithIds.put(R.id.fl_container, 1);
        sViewsWithIds.put(R.id.ll_bottom_cell, 2);
        sViewsWithIds.put(R.id.ll_palette, 3);
        sViewsWithIds.put(R.id.rl_palette, 4);
        sViewsWithIds.put(R.id.iv_palette, 5);
        sViewsWithIds.put(R.id.tv_palette, 6);
        sViewsWithIds.put(R.id.ll_model, 7);
        sViewsWithIds.put(R.id.rl_model, 8);
        sViewsWithIds.put(R.id.iv_model, 9);
        sViewsWithIds.put(R.id.tv_model, 10);
        sViewsWithIds.put(R.id.ll_mic, 11);
        sViewsWithIds.put(R.id.rl_mic, 12);
        sViewsWithIds.put(R.id.iv_mic, 13);
        sViewsWithIds.put(R.id.tv_mic, 14);
        sViewsWithIds.put(R.id.ll_timing, 15);
        sViewsWithIds.put(R.id.rl_timing, 16);
        sViewsWithIds.put(R.id.iv_timing, 17);
        sViewsWithIds.put(R.id.tv_timing, 18);
        sViewsWithIds.put(R.id.iv_cover, 19);
        sViewsWithIds.put(R.id.sdl_close, 20);
        sViewsWithIds.put(R.id.ll_btn, 21);
        sViewsWithIds.put(R.id.iv_light, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCommonWayColorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 equals one root slot plus the 22 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityCommonWayColorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. Arguments follow the parent's alphabetical parameter
        // order; for example, ivCover is the second argument but comes from slot 19, and ivLight
        // comes from slot 22.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[16]
            , (com.lihang.ShadowLayout) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's own tag; setRootTag below then associates this binding with the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit and schedules the first rebind, which has nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no child binding, only this binding's own flags decide the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field slots were allocated, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
