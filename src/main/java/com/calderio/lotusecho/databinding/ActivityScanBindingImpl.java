/*
 * Builds the scan screen binding, which owns a nested toolbar binding. mapBindings fills four
 * slots, creating the include_toolbar binding inside the toolbar container, and the constructor
 * registers that child and passes all three values to the parent. Invalidating, pending checks,
 * the lifecycle owner and rebinding are each forwarded to the child, so callers drive only this
 * outer binding. Bit 1 of mDirtyFlags is this binding's own flag, and bit 0 records a change
 * reported by the include.
 */
package com.calderio.lotusecho.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import com.calderio.lotusecho.R;

/**
 * Binds R.layout.activity_scan; only the included layouts take part in rebinding.
 */
public class ActivityScanBindingImpl extends ActivityScanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the view holding the include, slot 2 receives the include_toolbar binding,
        // slot 3 is zx_scan from the id table and slot 0 is the root, hence size 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1,
            new String[] {"include_toolbar"},
            new int[] {2},
            new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.zx_scan, 3);
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed local field, id 0, which onFieldChange handles as the include.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[1]
            , (IncludeToolbarBinding) bindings[2]
            , (ZXingView) bindings[3]
            );
        this.flToolbar.setTag(null);
        // Makes this binding the child's container, so a rebind the child asks for goes through
        // this one.
        setContainedBinding(this.include);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts too, so one check on the outer binding covers both.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(IncludeToolbarBinding Include, int fieldId) {
        // Only fieldId 0 sets bit 0 and returns true; for example a report with fieldId 3 leaves
        // the flags as they were and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are zeroed before the child runs, so a change the child reports during its
            // pass sets bit 0 again for the next rebind.
            mDirtyFlags = 0;
        }
        executeBindingsOn(include);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
