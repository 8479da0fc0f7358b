/*
 * Concrete binding for the internal scene row: it finds the row's four views once, keeps a dirty
 * bit mask, and on rebind copies the model's warmName into tvMic. The background image and the row
 * layout are located but nothing is bound to them. setM and whole-model notices set bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings swaps the mask to zero under the object's lock
 * before writing, so a change that lands mid-rebind is bound on the next pass.
 */
package com.calderio.lotusecho.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calderio.lotusecho.R;
import com.calderio.lotusecho.model.CommonInternalSceneModel;
import com.lihang.ShadowLayout;

@SuppressWarnings("unchecked")
public class ItemCommonFragmentInternalSceneBindingImpl extends ItemCommonFragmentInternalSceneBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // rl_item and iv_bg are found by id, into slots 2 and 3; slot 0 is the root ShadowLayout and
    // slot 1 is tvMic, both found by their tags.
    sViewsWithIds.put(R.id.rl_item, 2);
    sViewsWithIds.put(R.id.iv_bg, 3);
  }

  public ItemCommonFragmentInternalSceneBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has 4 slots, one for each indexed view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemCommonFragmentInternalSceneBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, 1
        , (ImageView) bindings[3]
        , (RelativeLayout) bindings[2]
        , (ShadowLayout) bindings[0]
        , (TextView) bindings[1]
        );
    // Clears the lookup tags so these views' tag field is free for other use.
    this.shadow.setTag(null);
    this.tvMic.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Full-refresh bit; with 0x2 set, the 0x3 test in executeBindings rewrites the text even
        // when no model is set, which clears it to null.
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
      setM((CommonInternalSceneModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setM(@Nullable CommonInternalSceneModel M) {
    // Moves the slot 0 change listener from the old model to the new one, so notices from this
    // model reach onFieldChange.
    updateRegistration(0, M);
    this.mM = M;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Id 1 is the same id that setVariable accepts, so observers of this binding learn that m was
    // replaced.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeM((CommonInternalSceneModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeM(CommonInternalSceneModel M, int fieldId) {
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
    com.calderio.lotusecho.model.CommonInternalSceneModel m = mM;

    if ((dirtyFlags & 0x3L) != 0) {



        if (m != null) {
          // read m.warmName
          mWarmName = m.getWarmName();
        }
    }
    // Example: the flags 0x2 from invalidateAll give 0x2 & 0x3 = 0x2, so tvMic is rewritten with
    // the name read above, or with null if m is null.
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.tvMic, mWarmName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
