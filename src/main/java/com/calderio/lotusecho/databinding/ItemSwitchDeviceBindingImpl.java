/*
 * Fills the item_switch_device views from a SwitchDeviceModel and keeps them current. setM and a
 * whole-object change of the model set bit 0x1 in mDirtyFlags, and invalidateAll, called by the
 * constructor, sets bit 0x2. executeBindings takes and clears the flags under the lock. If either
 * bit is set, it passes the model's check value with ivCheck to AddGroupComponnectKt.setSelect,
 * its hint to tvHint and its name to tvLineS; with no model these become false and null.
 */
package com.calderio.lotusecho.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;
import com.calderio.lotusecho.model.SwitchDeviceModel;

public class ItemSwitchDeviceBindingImpl extends ItemSwitchDeviceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Only rl_check and ll_name are found by id, in slots 4 and 5, while slots 0 to 3 hold the
    // root and the three bound views, for 6 slots in all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_check, 4);
    sViewsWithIds.put(R.id.ll_name, 5);
  }

  public ItemSwitchDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemSwitchDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of watched objects: the model at local field id 0.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.ivCheck.setTag(null);
    this.llItem.setTag(null);
    this.tvHint.setTag(null);
    this.tvLineS.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment drops the all-ones starting value to just the invalidate bit.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      setM((SwitchDeviceModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setM(@Nullable SwitchDeviceModel M) {
    // Watches the new model at local field 0, so its change notifications reach onFieldChange.
    updateRegistration(0, M);
    this.mM = M;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeM((SwitchDeviceModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeM(SwitchDeviceModel M, int fieldId) {
    switch (fieldId) {
      // Only field id 0 marks the model dirty; any other field id is ignored and returns false.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags together means a change during the update sets fresh bits for
    // another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String mMName = null;
    boolean mMCheck = false;
    com.calderio.lotusecho.model.SwitchDeviceModel m = mM;
    java.lang.String mMHint = null;

    // Either bit reloads all three values; for example, flags 0x1 after setM(null) leave mMCheck
    // false and both strings null.
    if ((dirtyFlags & 0x3L) != 0) {



                if (m != null) {
                    // read m.name
                    mMName = m.getName();
                    // read m.check
                    mMCheck = m.isCheck();
                    // read m.hint
                    mMHint = m.getHint();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

            com.calderio.lotusecho.vm.AddGroupComponnectKt.setSelect(this.ivCheck, mMCheck);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHint, mMHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLineS, mMName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): m
      flag 1 (0x2L): null
    flag mapping end*/
}
