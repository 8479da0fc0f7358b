/*
 * Concrete binding for the copper-wire palette item. The constructor locates the views in one
 * pass, hands them to the base class and calls invalidateAll, which schedules a first binding
 * pass. Pending work is tracked in mDirtyFlags under synchronized(this). Bit 0x1 stands for m and
 * bit 0x2 for a full invalidation. executeBindings only clears that mask and writes nothing to the
 * views.
 */
package com.calderio.lotusecho.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;

public class ItemCopperWirePaletteLayoutBindingImpl extends ItemCopperWirePaletteLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two child views are found by id and put in slots 1 and 2. Slot 0 is the root
        // RelativeLayout, which is why mapBindings is asked for an array of 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_cwv, 1);
        sViewsWithIds.put(R.id.iv_item, 2);
    }

    public ItemCopperWirePaletteLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCopperWirePaletteLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, and onFieldChange treats local field 0 as m.
        super(bindingComponent, root, 1
            , (com.calderio.lotusecho.view.copperWire.CopperWireModeView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.rlItem.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: the invalidate-all bit 0x2 replaces any narrower
                // flag, since a full pass covers them all.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The mask starts with all 64 bits set, so any nonzero value, including the 0x2 left
            // by the constructor, means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the "m" variable
        if (1 == variableId) {
            setM((com.calderio.lotusecho.model.CopperWireModel) variable);
        }
        else {
            // Any id other than 1 returns false, so the caller learns the variable is not part of
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.calderio.lotusecho.model.CopperWireModel M) {
        this.mM = M;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeM((com.calderio.lotusecho.model.CopperWireModel) object, fieldId);
        }
        return false;
    }
    /**
     * Marks m dirty only for a whole-object change notice. A specific property id returns false
     * and marks nothing.
     */
    private boolean onChangeM(com.calderio.lotusecho.model.CopperWireModel M, int fieldId) {
        // 0 means every property of the model changed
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}
