/*
 * Wires the views of include_common_main_linear_item into the base class fields and runs a
 * dirty-flag cycle that has no variables behind it. A static table maps view ids to slots in the
 * array that mapBindings fills, and the private constructor passes those slots to the base
 * constructor. invalidateAll sets the single flag and requests a rebind, and executeBindings only
 * clears it, so no view is ever written by a rebind.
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
 * Binds R.layout.include_common_main_linear_item; it has no variables, so a rebind only clears the
 * flags.
 */
public class IncludeCommonMainLinearItemBindingImpl extends IncludeCommonMainLinearItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root view, so the id-mapped views take slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_common, 1);
        sViewsWithIds.put(R.id.iv_single, 2);
        sViewsWithIds.put(R.id.iv_group, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.iv_connect, 5);
        sViewsWithIds.put(R.id.iv_switch, 6);
    }

    public IncludeCommonMainLinearItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 7 is the root plus the six id-mapped views. Adding a view to the table
        // also needs a larger size here, or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private IncludeCommonMainLinearItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. The arguments follow the base
        // constructor's parameter order, not slot order; for example, ivConnect comes from slot 5
        // and llCommon from slot 1.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[4]
            );
        // Clears the tag the root carried in the layout, so it no longer holds the layout tag that
        // mapBindings read. setRootTag then links this binding to the root view.
        this.item.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and it stands for the whole layout because there are no
                // variables.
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

    /**
     * With no variables declared, every id is reported as set, so a caller never gets false from
     * this binding.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no field was ever registered, so no change can mark the
        // binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock that hasPendingBindings reads makes it return false
            // after this pass.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
