/*
 * Concrete binding for the bc_warm row: it locates the row's views once, tracks changes in a bit
 * mask, and on each rebind copies the model's warmName into tvMic. setM and whole-model change
 * notices set bit 0x1, and invalidateAll sets bit 0x2. executeBindings snapshots the mask and
 * clears it under the object's lock before writing the text, so a change that arrives during a
 * rebind sets a fresh bit and is bound on the next pass.
 */
package com.calderio.lotusecho.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calderio.lotusecho.R;
import com.calderio.lotusecho.model.BCWarmModel;
import com.lihang.ShadowLayout;

@SuppressWarnings("unchecked")
public class ItemCommonFragmentBcWarmBindingImpl extends ItemCommonFragmentBcWarmBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only rl_item is found by id, into slot 2; slots 0 and 1 are the root ShadowLayout and tvMic,
    // which are found by their tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_item, 2);
  }

  public ItemCommonFragmentBcWarmBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills an array of 3 views, one slot per indexed view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemCommonFragmentBcWarmBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    super(bindingComponent, root, 1
        , (RelativeLayout) bindings[2]
        , (ShadowLayout) bindings[0]
        , (TextView) bindings[1]
        );
    // Clears the tags that were used to find these views, so their ordinary tag is free again.
    this.shadow.setTag(null);
    this.tvMic.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the first executeBindings writes the text even before any model
    // is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit; because executeBindings tests the mask against 0x3, this
        // bit alone makes the text be rewritten.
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
    // 1 is the binding id of the "m" variable
    if (1 == variableId) {
      // Any other id returns false, telling the caller that this binding has no such variable.
      setM((BCWarmModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setM(@Nullable BCWarmModel M) {
    // Registers slot 0 as a listener on the new model in place of the old one, so the model's
    // later change notices arrive at onFieldChange with local id 0.
    updateRegistration(0, M);
    this.mM = M;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeM((BCWarmModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeM(BCWarmModel M, int fieldId) {
    // 0 means all properties changed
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String mWarmName = null;
    com.calderio.lotusecho.model.BCWarmModel m = mM;

    // Example: after setM the flags are 0x1, and 0x1 & 0x3 is non-zero, so the name is read; a
    // null model leaves mWarmName null, and the TextView is then set to null.
    if ((dirtyFlags & 0x3L) != 0) {



        if (m != null) {
          // read m.warmName
          mWarmName = m.getWarmName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.tvMic, mWarmName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
