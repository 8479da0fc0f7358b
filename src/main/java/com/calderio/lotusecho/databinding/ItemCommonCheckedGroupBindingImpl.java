/*
 * Keeps a checked group row in step with a CommonCheckModel. setM registers the model as observed
 * field 0, stores it, sets dirty bit 0x1 and schedules a rebind. A whole-model change notice
 * reaches onChangeM through onFieldChange and sets the same bit, while invalidateAll sets 0x2.
 * executeBindings takes and clears the bits under the lock. If either bit was set, it reads
 * checked and name and writes them to the check image and the name text.
 */
package com.calderio.lotusecho.databinding;

import android.view.View;

public class ItemCommonCheckedGroupBindingImpl extends ItemCommonCheckedGroupBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 and 4 are found by id and slots 1 and 2 by their tags. Slot 0 is the
        // LinearLayout root, for five slots in all.
        sViewsWithIds.put(com.calderio.lotusecho.R.id.item_check, 3);
        sViewsWithIds.put(com.calderio.lotusecho.R.id.iv_single, 4);
    }
    private final android.widget.LinearLayout mboundView0;

    public ItemCommonCheckedGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCommonCheckedGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observed-field index 0 for the model.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags of the tagged views once they have been mapped.
        this.ivCheck.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation; executeBindings' 0x3 mask treats it like a model
                // change.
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
        if (1 == variableId) {
            setM((com.calderio.lotusecho.model.CommonCheckModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setM(com.calderio.lotusecho.model.CommonCheckModel M) {
        // Registering first moves the observer from any previous model to this one, so the old
        // model's changes stop marking this binding dirty.
        updateRegistration(0, M);
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 1 matches the id setVariable uses for m, so listeners on this binding learn the variable
        // was replaced.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeM((com.calderio.lotusecho.model.CommonCheckModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM(com.calderio.lotusecho.model.CommonCheckModel M, int fieldId) {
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
        // The flags are copied and then cleared under the lock. A change that lands while the
        // views are written sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean mChecked = false;
        java.lang.String mName = null;
        com.calderio.lotusecho.model.CommonCheckModel m = mM;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults stay: the check gets false and the name gets
                // null.
                if (m != null) {
                    // read m.checked
                    mChecked = m.getChecked();
                    // read m.name
                    mName = m.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so
            // both views are written once even before any model is set.
            com.calderio.lotusecho.vm.AddGroupComponnectKt.setSelect(this.ivCheck, mChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, mName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
