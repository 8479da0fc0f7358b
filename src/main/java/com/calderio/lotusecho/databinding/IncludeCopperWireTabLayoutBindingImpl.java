/*
 * Finds the thirteen views of include_copper_wire_tab_layout into slots and passes twelve of them
 * to the base class, keeping the root LinearLayout in a private field. The constructor clears the
 * root's tag, records the binding on it and marks everything dirty. Like the other bindings
 * without variables, executeBindings only clears the flag.
 */
package com.calderio.lotusecho.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;

/**
 * Binds R.layout.include_copper_wire_tab_layout; it has no variables, so a rebind only clears the
 * flags.
 */
public class IncludeCopperWireTabLayoutBindingImpl extends IncludeCopperWireTabLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run tab by tab in the order palette, rhythm, mode, timing, each as container,
        // icon, label; for example, mode is 7, 8 and 9.
        sViewsWithIds.put(R.id.ll_palette, 1);
        sViewsWithIds.put(R.id.iv_palette, 2);
        sViewsWithIds.put(R.id.tv_palette, 3);
        sViewsWithIds.put(R.id.ll_rhythm, 4);
        sViewsWithIds.put(R.id.iv_rhythm, 5);
        sViewsWithIds.put(R.id.tv_rhythm, 6);
        sViewsWithIds.put(R.id.ll_mode, 7);
        sViewsWithIds.put(R.id.iv_mode, 8);
        sViewsWithIds.put(R.id.tv_mode, 9);
        sViewsWithIds.put(R.id.ll_timing, 10);
        sViewsWithIds.put(R.id.iv_timing, 11);
        sViewsWithIds.put(R.id.tv_timing, 12);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public IncludeCopperWireTabLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 13 is the root plus twelve id-mapped views, so the highest slot is 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private IncludeCopperWireTabLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices translate slot order into the base class's type-grouped order; for example,
        // ivMode reads slot 8 and llPalette reads slot 1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            );
        // The root is not one of the base fields, so it is kept here to clear its tag.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag and covers the whole layout.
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
        // No fields are observed, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
