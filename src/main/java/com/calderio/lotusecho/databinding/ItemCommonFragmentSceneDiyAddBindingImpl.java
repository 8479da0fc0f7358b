/*
 * Looks up the two views of the DIY add tile and keeps a CommonSceneDIYAddModel in mM without
 * binding any view to it. setM stores the model, sets flag 0, notifies observers and requests a
 * rebind. Because no view reads the model, executeBindings only clears the flags. The model is not
 * registered for changes, so edits inside it never trigger a rebind.
 */
package com.calderio.lotusecho.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;

/**
 * Finds the views of item_common_fragment_scene_diy_add by id and tag, and sets its variable m (BR
 * id 1).
 */
public class ItemCommonFragmentSceneDiyAddBindingImpl extends ItemCommonFragmentSceneDiyAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only iv_add needs an id entry; slot 0 is the root, llAdd.
        sViewsWithIds.put(R.id.iv_add, 1);
    }

    public ItemCommonFragmentSceneDiyAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemCommonFragmentSceneDiyAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Slot 1 becomes ivAdd and slot 0 becomes
        // llAdd.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.llAdd.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks the whole layout dirty; bit 0 is set by setM.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, and a value of the wrong type fails the cast here.
        if (1 == variableId) {
            setM((com.calderio.lotusecho.model.CommonSceneDIYAddModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setM(@Nullable com.calderio.lotusecho.model.CommonSceneDIYAddModel M) {
        // Only the reference is kept; no listener is added to the model.
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, since nothing was registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on m, so the flags are cleared without any view update.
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
