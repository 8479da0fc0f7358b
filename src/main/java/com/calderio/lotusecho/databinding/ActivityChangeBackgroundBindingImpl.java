/*
 * Connects the background settings screen's root LinearLayout and eight further views to a
 * binding. Construction maps the tree into nine slots, passes the eight views to the base class in
 * its parameter order, clears the root's tag, registers the binding and marks it dirty. One bit of
 * mDirtyFlags, touched only under this object's lock, is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings, which binds nothing else.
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
import com.rtugeek.android.colorseekbar.ColorSeekBar;

/**
 * Binds R.layout.activity_change_background; it has no variables, so a rebind only clears the
 * flags.
 */
public class ActivityChangeBackgroundBindingImpl extends ActivityChangeBackgroundBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root LinearLayout, so the ids take 1 to 8 and mapBindings gets a length of
        // 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_photograph, 1);
        sViewsWithIds.put(R.id.tv_album_selection, 2);
        sViewsWithIds.put(R.id.tv_built_in_picture, 3);
        sViewsWithIds.put(R.id.tv_follow_system, 4);
        sViewsWithIds.put(R.id.tv_ambiguity, 5);
        sViewsWithIds.put(R.id.sb_ambiguity, 6);
        sViewsWithIds.put(R.id.tv_transparency, 7);
        sViewsWithIds.put(R.id.sb_transparency, 8);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityChangeBackgroundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityChangeBackgroundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the base constructor's order, not in sequence: sbAmbiguity comes from
        // slot 6 and tvPhotograph from slot 1, as the map above assigns. The 0 declares no
        // observable fields.
        super(bindingComponent, root, 0
            , (ColorSeekBar) bindings[6]
            , (ColorSeekBar) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set, replacing the all-ones start value of mDirtyFlags with
        // 0x1 and asking for the first rebind.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
