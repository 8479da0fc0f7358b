/*
 * Concrete binding for the built-in background item. It maps the FrameLayout root to slot 0 and
 * the rounded image to slot 1, and tracks changes with two dirty bits: 0x1 for the model and 0x2
 * for a full invalidation. setVariable routes variable id 1 to setM, and onFieldChange routes
 * notices from observed field 0 to onChangeM. executeBindings only clears the bits and writes no
 * view from the model.
 */
package com.calderio.lotusecho.databinding;

import android.view.View;

public class ItemBuiltInBindingImpl extends ItemBuiltInBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The root takes slot 0, so riv_bg is slot 1 and mapBindings needs 2 slots.
        sViewsWithIds.put(com.calderio.lotusecho.R.id.riv_bg, 1);
    }

    public ItemBuiltInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemBuiltInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field index, 0, which is the case onFieldChange matches.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            );
        this.flItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit, kept apart from the model bit 0x1;
                // executeBindings clears both.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows this binding does not hold that
        // variable.
        if (1 == variableId) {
            setM((com.calderio.lotusecho.model.CommonBuiltInBgModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setM(com.calderio.lotusecho.model.CommonBuiltInBgModel M) {
        // Only stores the model; it sets no dirty bit, registers no observer and schedules no
        // rebind.
        this.mM = M;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeM((com.calderio.lotusecho.model.CommonBuiltInBgModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true for a whole-model change tells the base class a rebind is needed; any other
     * field id returns false and changes no flags.
     */
    private boolean onChangeM(com.calderio.lotusecho.model.CommonBuiltInBgModel M, int fieldId) {
        // field id 0 stands for a change of the whole model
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
            // Clears both bits, so hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
