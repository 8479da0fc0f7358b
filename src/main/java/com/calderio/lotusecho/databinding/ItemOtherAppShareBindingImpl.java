/*
 * Fills the item_other_app_share views from an OtherAppShareModel and keeps them current. Pending
 * work lives in mDirtyFlags: bit 0x1 is set by setM and by a whole-object change of the model, and
 * bit 0x2 by invalidateAll, which the constructor calls. executeBindings takes and clears the
 * flags under the lock. When either bit is set, it writes the model's hint into tvHint and its
 * name into tvName, or null into both when there is no model.
 */
package com.calderio.lotusecho.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;
import com.calderio.lotusecho.model.OtherAppShareModel;

public class ItemOtherAppShareBindingImpl extends ItemOtherAppShareBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views known only by id get fixed slots 3 to 6, and slots 0 to 2 hold the root and the two
    // text views, so mapBindings is asked for 7 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_check, 3);
    sViewsWithIds.put(R.id.iv_icon, 4);
    sViewsWithIds.put(R.id.ll_name, 5);
    sViewsWithIds.put(R.id.iv_right_arrow, 6);
  }

  public ItemOtherAppShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemOtherAppShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.llItem.setTag(null);
    this.tvHint.setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the texts are written on the first pass even if setM is never
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment replaces the all-ones starting value with just the invalidate bit.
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
    // Only variable id 1, the model, is accepted; any other id returns false.
    if (1 == variableId) {
      setM((OtherAppShareModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setM(@Nullable OtherAppShareModel M) {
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
        return onChangeM((OtherAppShareModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeM(OtherAppShareModel M, int fieldId) {
    switch (fieldId) {
      // Only field id 0 marks the model dirty; other field ids return false and cause no rebind.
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
    // Reading and clearing in one locked step means a change that arrives during the update sets
    // new bits and gets its own pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String mMName = null;
    java.lang.String mMHint = null;
    com.calderio.lotusecho.model.OtherAppShareModel m = mM;

    // Mask 0x3 tests both bits, so either bit reloads both texts; for example, flags 0x2 with m
    // null leave mMName and mMHint null.
    if ((dirtyFlags & 0x3L) != 0) {



                if (m != null) {
                    // read m.name
                    mMName = m.getName();
                    // read m.hint
                    mMHint = m.getHint();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHint, mMHint);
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
