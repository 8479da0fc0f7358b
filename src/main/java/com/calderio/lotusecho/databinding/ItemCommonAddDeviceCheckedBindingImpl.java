/*
 * Keeps the add-device check row in step with a CommonAddCheckModel. setM registers the model as
 * observed field 0, stores it, sets dirty bit 0x1 and schedules a rebind. A whole-model change
 * notice reaches onChangeM through onFieldChange and sets the same bit, while invalidateAll sets
 * 0x2. executeBindings takes and clears the bits under the lock. If either bit was set, it reads
 * checked, name and detail and writes them to the check image, the name text and the count-down
 * text.
 */
package com.calderio.lotusecho.databinding;

import android.view.View;

public class ItemCommonAddDeviceCheckedBindingImpl extends ItemCommonAddDeviceCheckedBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 and 5 are found by id and slots 1 to 3 by their tags. Slot 0 is the LinearLayout
        // root, for six slots in all.
        sViewsWithIds.put(com.calderio.lotusecho.R.id.item_check, 4);
        sViewsWithIds.put(com.calderio.lotusecho.R.id.iv_single, 5);
    }
    private final android.widget.LinearLayout mboundView0;

    public ItemCommonAddDeviceCheckedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCommonAddDeviceCheckedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observed-field index 0 for the model.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags of the tagged views once they have been mapped.
        this.ivCheck.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCountDown.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation; the 0x3 mask in executeBindings treats it the
                // same as a model change.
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
            setM((com.calderio.lotusecho.model.CommonAddCheckModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setM(com.calderio.lotusecho.model.CommonAddCheckModel M) {
        // Registering first moves the observer from any previous model to this one, so the old
        // model's changes no longer mark this binding dirty.
        updateRegistration(0, M);
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 1 is the same id setVariable uses for m, so listeners on this binding learn that the
        // variable was replaced.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeM((com.calderio.lotusecho.model.CommonAddCheckModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM(com.calderio.lotusecho.model.CommonAddCheckModel M, int fieldId) {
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
        // The flags are copied and then cleared under the lock. A change that arrives while the
        // views are written sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean mChecked = false;
        java.lang.String mName = null;
        java.lang.String mDetail = null;
        com.calderio.lotusecho.model.CommonAddCheckModel m = mM;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults stay: the check gets false and both texts get
                // null.
                if (m != null) {
                    // read m.checked
                    mChecked = m.getChecked();
                    // read m.name
                    mName = m.getName();
                    // read m.detail
                    mDetail = m.getDetail();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after only setM the flags are 0x1, and 0x1 & 0x3 is nonzero, so all three
            // views are written even if just one model field changed.
            com.calderio.lotusecho.vm.AddGroupComponnectKt.setSelect(this.ivCheck, mChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountDown, mDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, mName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
