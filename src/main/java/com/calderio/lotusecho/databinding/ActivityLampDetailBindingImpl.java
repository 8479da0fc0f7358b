/*
 * Builds the lamp detail binding. mapBindings fills nine slots, with the linear layout root in
 * slot 0 and the eight views with ids in slots 1 to 8, and the private constructor casts them into
 * the parent's fields. No variables, includes or observed fields exist, so mDirtyFlags only moves
 * between 0x1, set by invalidateAll, and 0, set by executeBindings. The constructor replaces its
 * all-ones start value.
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
 * Binds R.layout.activity_lamp_detail; it has no variables, so a rebind only clears the flags.
 */
public class ActivityLampDetailBindingImpl extends ActivityLampDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no includes, mapBindings collects only the ids listed.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 in listed order. The constructor reads them back by these numbers, for
        // example the name text from slot 8.
        sViewsWithIds.put(R.id.rl_icon, 1);
        sViewsWithIds.put(R.id.tv_label, 2);
        sViewsWithIds.put(R.id.iv_label, 3);
        sViewsWithIds.put(R.id.iv_img, 4);
        sViewsWithIds.put(R.id.rl_name, 5);
        sViewsWithIds.put(R.id.tv_label1, 6);
        sViewsWithIds.put(R.id.iv_right_arrow, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityLampDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is one root slot plus eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityLampDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The arguments follow the parent's alphabetical order, so the image
        // from slot 4 comes before the label image from slot 3.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[7]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            );
        // Casting the root to LinearLayout ties this class to that root type.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag, 0x1, marks invalidate-all.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no child binding, pending means only that this flag is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist, so every id falls through to false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view is updated.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
