/*
 * Concrete binding for the cf palette color block item. The public constructor maps the view tree
 * into five slots, and the private constructor hands them to the superclass in its parameter
 * order. It binds no variables and observes no fields. Its one dirty bit, 0x1, is set by
 * invalidateAll and cleared by executeBindings, which updates no view.
 */
package com.calderio.lotusecho.databinding;

import android.view.View;

public class ItemCfPaletteColorBlockBindingImpl extends ItemCfPaletteColorBlockBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root RelativeLayout and these ids fill slots 1 to 4. The private
        // constructor reads them in the superclass's order: add, inner, outer, root, shadow.
        sViewsWithIds.put(com.calderio.lotusecho.R.id.iv_outer, 1);
        sViewsWithIds.put(com.calderio.lotusecho.R.id.sdl_block, 2);
        sViewsWithIds.put(com.calderio.lotusecho.R.id.iv_add, 3);
        sViewsWithIds.put(com.calderio.lotusecho.R.id.iv_inner, 4);
    }

    public ItemCfPaletteColorBlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCfPaletteColorBlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.calderio.lotusecho.view.ShadowLayout) bindings[2]
            );
        // Clears the root's tag once it has been mapped.
        this.rlItem.setTag(null);
        setRootTag(root);
        // Leaves the binding pending, so hasPendingBindings is true until executeBindings runs.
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

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every id returns true and no value is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change notice marks this binding dirty.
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
}
