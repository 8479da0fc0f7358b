/*
 * Binds the item_bc_palette_color_block layout to the view fields declared by
 * ItemBcPaletteColorBlockBinding, with no model variable. The public constructor maps the inflated
 * view tree into a five-slot array, and the private constructor hands those slots to the
 * superclass in its parameter order. The only state is one dirty bit: invalidateAll sets it and
 * schedules a rebind, and executeBindings clears it without touching any view.
 */
package com.calderio.lotusecho.databinding;

import android.view.View;

public class ItemBcPaletteColorBlockBindingImpl extends ItemBcPaletteColorBlockBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must match the indexes the private constructor reads. Slot 0 is kept for
     * the root RelativeLayout, so the four ids fill slots 1 to 4 and mapBindings needs 5 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calderio.lotusecho.R.id.v_outer, 1);
        sViewsWithIds.put(com.calderio.lotusecho.R.id.sdl_block, 2);
        sViewsWithIds.put(com.calderio.lotusecho.R.id.iv_add, 3);
        sViewsWithIds.put(com.calderio.lotusecho.R.id.v_inner, 4);
    }
    private final android.widget.RelativeLayout mboundView0;

    public ItemBcPaletteColorBlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBcPaletteColorBlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, since this layout watches no model.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.calderio.lotusecho.view.ShadowLayout) bindings[2]
            , (View) bindings[4]
            , (View) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root view's tag once it has been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The dirty bit stays set, so hasPendingBindings reports true until the first
        // executeBindings call.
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
        // Returns true for every variable id and stores nothing.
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
            // There are no views to update from data, so clearing the bit is all that happens;
            // after it, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
