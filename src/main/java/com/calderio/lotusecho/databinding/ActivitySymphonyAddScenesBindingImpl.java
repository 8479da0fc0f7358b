/*
 * Concrete binding for the scene-editor layout. The static table gives each of 26 view ids a slot
 * from 1 to 26, and mapBindings fills a 27-slot array whose slot 0 is the ScrollView root. The
 * private constructor casts each slot to its view class, passes the views to the parent in field
 * order, clears the root tag, registers itself on the root and marks itself dirty. A rebind only
 * clears the dirty flag, because the layout declares no variables or observed fields.
 */
package com.calderio.lotusecho.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;
import com.calderio.lotusecho.view.CenterShowHorizontalScrollView;
import com.calderio.lotusecho.view.CircleView;
import com.calderio.lotusecho.view.RainbowRingPalette;

/**
 * Binds R.layout.activity_symphony_add_scenes; it has no variables, so a rebind only clears the
 * flags.
 */
public class ActivitySymphonyAddScenesBindingImpl extends ActivitySymphonyAddScenesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order of this table; for example, R.id.cv_other maps to 10, which the
        // constructor casts to CircleView and passes as cvOther.
        sViewsWithIds.put(R.id.ll_name, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.et_name, 3);
        sViewsWithIds.put(R.id.hsv_mode, 4);
        sViewsWithIds.put(R.id.ll_static, 5);
        sViewsWithIds.put(R.id.cv_static, 6);
        sViewsWithIds.put(R.id.ll_other, 7);
        sViewsWithIds.put(R.id.rl_other, 8);
        sViewsWithIds.put(R.id.rl_circle_other, 9);
        sViewsWithIds.put(R.id.cv_other, 10);
        sViewsWithIds.put(R.id.tv_add, 11);
        sViewsWithIds.put(R.id.tv_remove, 12);
        sViewsWithIds.put(R.id.rrp_view, 13);
        sViewsWithIds.put(R.id.tv_brightness, 14);
        sViewsWithIds.put(R.id.sb_brightness, 15);
        sViewsWithIds.put(R.id.ll_speed, 16);
        sViewsWithIds.put(R.id.tv_speed, 17);
        sViewsWithIds.put(R.id.sb_speed, 18);
        sViewsWithIds.put(R.id.ll_gradient, 19);
        sViewsWithIds.put(R.id.tv_gradient, 20);
        sViewsWithIds.put(R.id.rg_gradient, 21);
        sViewsWithIds.put(R.id.id_rb_none, 22);
        sViewsWithIds.put(R.id.id_rb_dld, 23);
        sViewsWithIds.put(R.id.id_rb_ld, 24);
        sViewsWithIds.put(R.id.tv_preview, 25);
        sViewsWithIds.put(R.id.tv_save, 26);
    }

    // views
    @NonNull
    private final ScrollView mboundView0;

    public ActivitySymphonyAddScenesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the 26 mapped ids plus the root in slot 0; a new id added above would need this
        // count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private ActivitySymphonyAddScenesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor: cvOther from slot 10 comes first and
        // tvSpeed from slot 17 comes last. A cast that does not match the layout throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (CircleView) bindings[10]
            , (CircleView) bindings[6]
            , (EditText) bindings[3]
            , (CenterShowHorizontalScrollView) bindings[4]
            , (RadioButton) bindings[23]
            , (RadioButton) bindings[24]
            , (RadioButton) bindings[22]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[5]
            , (RadioGroup) bindings[21]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[8]
            , (RainbowRingPalette) bindings[13]
            , (SeekBar) bindings[15]
            , (SeekBar) bindings[18]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[20]
            , (TextView) bindings[2]
            , (TextView) bindings[25]
            , (TextView) bindings[12]
            , (TextView) bindings[26]
            , (TextView) bindings[17]
            );
        // The root is a ScrollView, held only here because the parent declares no field for it.
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the requested rebind sees every field already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0, the only flag defined, and overwrites the initial all-ones value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings runs, either after invalidateAll or from the start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and ignores the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Always returns false, since no observable field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; no view is written.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
