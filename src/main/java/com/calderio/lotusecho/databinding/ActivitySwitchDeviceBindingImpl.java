/*
 * Concrete binding for the device-switch layout. sViewsWithIds maps each view id to a slot in the
 * array that mapBindings fills while walking the root. The private constructor casts those slots
 * into the parent's seven typed fields and keeps the root from slot 0. It then registers itself on
 * the root and sets its dirty flag; executeBindings clears that flag without touching any view.
 */
package com.calderio.lotusecho.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calderio.lotusecho.R;

/**
 * Binds R.layout.activity_switch_device; it has no variables, so a rebind only clears the flags.
 */
public class ActivitySwitchDeviceBindingImpl extends ActivitySwitchDeviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are fixed here; for example, R.id.cb_next goes to slot 6, which the
        // constructor casts to CheckBox for cbNext.
        sViewsWithIds.put(R.id.tv_hint, 1);
        sViewsWithIds.put(R.id.rv_device_type, 2);
        sViewsWithIds.put(R.id.tv_scan_hint, 3);
        sViewsWithIds.put(R.id.tv_scan, 4);
        sViewsWithIds.put(R.id.ll_next_up, 5);
        sViewsWithIds.put(R.id.cb_next, 6);
        sViewsWithIds.put(R.id.tv_confirm, 7);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivitySwitchDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven ids above, numbered 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivitySwitchDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so slot 6 comes first;
        // each cast must match the view's class in the layout or it throws ClassCastException.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[6]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores the binding on the root so a later bind or lookup of that view returns this
        // object.
        setRootTag(root);
        // Called last, so the requested rebind sees every field already set.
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
            // Accepts any id and ignores the value.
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
            // Resets the flag, so hasPendingBindings reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
