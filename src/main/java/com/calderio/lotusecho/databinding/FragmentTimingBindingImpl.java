/*
 * Concrete binding for fragment_timing: mapBindings walks the inflated tree into a 25-slot array.
 * The constructor casts each slot to its view type and passes it to FragmentTimingBinding, then
 * clears the binding tags and registers itself on the root. With no variables and no observed
 * fields, the dirty flags only record that a first or forced bind is pending, and executeBindings
 * just clears them.
 */
package com.calderio.lotusecho.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;

public class FragmentTimingBindingImpl extends FragmentTimingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 24 are found by view id. Slot 0 is the root, and slots 1 and 2 are the
        // LinearLayouts later passed as llOn and llOff. Those three have no entry here and are
        // found through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_label_one, 3);
        sViewsWithIds.put(R.id.tv_label_one, 4);
        sViewsWithIds.put(R.id.sb_l, 5);
        sViewsWithIds.put(R.id.rl_on_time, 6);
        sViewsWithIds.put(R.id.tv_on_time_label, 7);
        sViewsWithIds.put(R.id.tv_on_time, 8);
        sViewsWithIds.put(R.id.iv_time, 9);
        sViewsWithIds.put(R.id.rl_on_week, 10);
        sViewsWithIds.put(R.id.tv_on_week_label, 11);
        sViewsWithIds.put(R.id.tv_on_week, 12);
        sViewsWithIds.put(R.id.iv_repeat, 13);
        sViewsWithIds.put(R.id.iv_label_two, 14);
        sViewsWithIds.put(R.id.tv_label_two, 15);
        sViewsWithIds.put(R.id.sb_n, 16);
        sViewsWithIds.put(R.id.rl_off_time, 17);
        sViewsWithIds.put(R.id.tv_off_time_label, 18);
        sViewsWithIds.put(R.id.tv_off_time, 19);
        sViewsWithIds.put(R.id.iv_time_close, 20);
        sViewsWithIds.put(R.id.rl_off_week, 21);
        sViewsWithIds.put(R.id.tv_off_week_label, 22);
        sViewsWithIds.put(R.id.tv_off_week, 23);
        sViewsWithIds.put(R.id.iv_repeat_close, 24);
    }
    /**
     * All bits set at first, so hasPendingBindings is true before the constructor's invalidateAll
     * narrows the flags to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTimingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the highest slot, 24, plus one; a slot of 25 or more would fall outside the array
        // that mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentTimingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // ivLabelOne comes from slot 3 but ivLabelTwo from slot 14, and llOff from slot 2 while
        // llOn is slot 1. Changing a slot in sViewsWithIds without updating the index here hands
        // the wrong view to a field or fails the cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.calderio.lotusecho.view.SwitchButton) bindings[5]
            , (com.calderio.lotusecho.view.SwitchButton) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
        );
        // Clears the binding tags that mapBindings used to find these views. setRootTag then
        // stores this binding on the root so bind(view) can return it.
        this.llOff.setTag(null);
        this.llOn.setTag(null);
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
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
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
