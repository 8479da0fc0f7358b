/*
 * Fills the item_timing_week views from a TimingWeekModel and keeps them current. setM and a
 * whole-object change of the model set bit 0x1 in mDirtyFlags, and invalidateAll, run from the
 * constructor, sets bit 0x2. executeBindings takes and clears the flags under the lock. If either
 * bit is set, it passes the model's check value with ivCheck to AddGroupComponnectKt.setSelect and
 * its name to tvName; with no model these are false and null.
 */
package com.calderio.lotusecho.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;
import com.calderio.lotusecho.model.TimingWeekModel;

public class ItemTimingWeekBindingImpl extends ItemTimingWeekBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // rl_check and view_line are found by id in slots 3 and 4, while slots 0 to 2 are the root,
    // tvName and ivCheck, so mapBindings gets 5 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_check, 3);
    sViewsWithIds.put(R.id.view_line, 4);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemTimingWeekBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemTimingWeekBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[4]
        );
    this.ivCheck.setTag(null);
    // The root LinearLayout from slot 0 is held here because the base class has no field for it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment replaces the all-ones starting value with just the invalidate bit.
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
      setM((TimingWeekModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setM(@Nullable TimingWeekModel M) {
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
        return onChangeM((TimingWeekModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeM(TimingWeekModel M, int fieldId) {
    switch (fieldId) {
      // Only field id 0 marks the model dirty; other field ids return false.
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
    // Taking and clearing the flags together lets a change during the update set fresh bits for
    // another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String mMName = null;
    boolean mMCheck = false;
    com.calderio.lotusecho.model.TimingWeekModel m = mM;

    // Either bit reloads both values; for example, flags 0x2 from the constructor with m still
    // null give mMCheck false and mMName null.
    if ((dirtyFlags & 0x3L) != 0) {



                if (m != null) {
                    // read m.name
                    mMName = m.getName();
                    // read m.check
                    mMCheck = m.isCheck();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

            com.calderio.lotusecho.vm.AddGroupComponnectKt.setSelect(this.ivCheck, mMCheck);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, mMName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): m
      flag 1 (0x2L): null
    flag mapping end*/
}
