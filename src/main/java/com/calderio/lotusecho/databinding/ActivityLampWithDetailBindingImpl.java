/*
 * Builds the lamp detail screen's binding in two steps. The public constructor walks the inflated
 * tree once with mapBindings and places views into a 22-slot array using the static id table. The
 * private constructor casts those slots and hands them to the parent, except slot 0, the root
 * LinearLayout, which it keeps in mboundView0. Construction ends dirty with a rebind requested,
 * and executeBindings later only resets mDirtyFlags, writing nothing to any view.
 */
package com.calderio.lotusecho.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;

/**
 * Binds R.layout.activity_lamp_with_detail; it has no variables, so a rebind only clears the
 * flags.
 */
public class ActivityLampWithDetailBindingImpl extends ActivityLampWithDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a fixed slot from 1 to 21, leaving slot 0 to the root. For example
        // R.id.iv_group maps to 7, so bindings[7] becomes the first ImageView passed to the
        // parent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_lamp_detail, 1);
        sViewsWithIds.put(R.id.iv_img, 2);
        sViewsWithIds.put(R.id.iv_right_arrow, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.rl_group, 5);
        sViewsWithIds.put(R.id.tv_label, 6);
        sViewsWithIds.put(R.id.iv_group, 7);
        sViewsWithIds.put(R.id.tv_num, 8);
        sViewsWithIds.put(R.id.ll_line_sequence, 9);
        sViewsWithIds.put(R.id.rl_line_sequence, 10);
        sViewsWithIds.put(R.id.tv_label1, 11);
        sViewsWithIds.put(R.id.iv_right_arrow_line, 12);
        sViewsWithIds.put(R.id.tv_line_s, 13);
        sViewsWithIds.put(R.id.ll_point_setting, 14);
        sViewsWithIds.put(R.id.rl_point_setting, 15);
        sViewsWithIds.put(R.id.tv_label2, 16);
        sViewsWithIds.put(R.id.iv_point_setting_right_arrow_line, 17);
        sViewsWithIds.put(R.id.tv_point_setting, 18);
        sViewsWithIds.put(R.id.ll_light_color, 19);
        sViewsWithIds.put(R.id.tv_light_color, 20);
        sViewsWithIds.put(R.id.tv_remove, 21);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityLampWithDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the highest slot in sViewsWithIds plus one, so every listed view has a place; an
        // id given slot 22 would need 23 here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ActivityLampWithDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields. Argument order follows the parent's parameters,
        // not slot numbers, and each cast relies on the slot holding that widget type.
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (ImageView) bindings[2]
            , (ImageView) bindings[17]
            , (ImageView) bindings[3]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[14]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[15]
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[16]
            , (TextView) bindings[20]
            , (TextView) bindings[13]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[18]
            , (TextView) bindings[21]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the layout used to mark this view for mapBindings; setRootTag then ties
        // the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-bits-set starting value with bit 0 alone; either way
                // hasPendingBindings stays true until executeBindings runs.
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
        // No local fields are observed, so there are no cases and every report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Shares the lock with invalidateAll, so an invalidate racing with this either is
            // cleared here or sets bit 0 again afterwards.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
