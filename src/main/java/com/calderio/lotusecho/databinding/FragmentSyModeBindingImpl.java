/*
 * Binds fragment_sy_mode and keeps its included speed-and-brightness binding in step. mapBindings
 * fills four slots: root 0, include 1, stl_tab 2, vp_fragment 3. The constructor casts these into
 * the parent's fields. Own state lives in mDirtyFlags, read and written only under this object's
 * monitor. Invalidation, pending checks, lifecycle owner and executeBindings are each passed on to
 * the include.
 */
package com.calderio.lotusecho.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calderio.lotusecho.R;
import com.calderio.lotusecho.view.CustomViewPage;
import com.flyco.tablayout.SlidingTabLayout;

public class FragmentSyModeBindingImpl extends FragmentSyModeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // Index 0, the root LinearLayout, directly holds the include, and its binding lands in slot 1.
    sIncludes.setIncludes(0, 
            new String[] {"include_common_item_speed_and_brightness"},
            new int[] {1},
            new int[] {R.layout.include_common_item_speed_and_brightness});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.stl_tab, 2);
    sViewsWithIds.put(R.id.vp_fragment, 3);
  }
  @NonNull
  private final LinearLayout mboundView0;

  // bit 0: include changed, bit 1: rebind all
  private long mDirtyFlags = -1L;

  public FragmentSyModeBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentSyModeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (IncludeCommonItemSpeedAndBrightnessBinding) bindings[1]
        , (SlidingTabLayout) bindings[2]
        , (CustomViewPage) bindings[3]
        );
    // Must follow super so this.include is set; it links the child so its rebind requests go
    // through this binding.
    setContainedBinding(this.include);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the rebind-all bit; assigning rather than OR-ing drops any pending
        // include-changed bit, since a full rebind covers it.
        mDirtyFlags = 0x2L;
    }
    include.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Reports pending work if either this binding or the included one has any, so callers see the
    // state of both.
    if (include.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included layout observes data with the same lifecycle owner as this one.
    this.include.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeInclude((IncludeCommonItemSpeedAndBrightnessBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInclude(IncludeCommonItemSpeedAndBrightnessBinding include, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // The OR keeps the rebind-all bit: for example, 0x2 becomes 0x3 until executeBindings
          // resets it to 0.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(include);
  }
}
