/*
 * Binds the fragment_sy_internal_scene layout, whose root view is the RecyclerView itself. No
 * variables or observable fields exist, so the dirty flags only track the single rebind-all bit.
 * executeBindings has nothing to write to the view.
 */
package com.calderio.lotusecho.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentSyInternalSceneBindingImpl extends FragmentSyInternalSceneBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Both are null: there are no included layouts and no views found only by id, and the single
    // binding slot holds the root.
    sIncludes = null;
    sViewsWithIds = null;
  }

  // bit 0: rebind all
  private long mDirtyFlags = -1L;

  public FragmentSyInternalSceneBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One slot: bindings[0] is the root view, later cast to RecyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private FragmentSyInternalSceneBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[0]
        );
    // Clears the marker tag the layout carried, so it does not linger on the view after mapping.
    this.rvScene.setTag(null);
    setRootTag(root);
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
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
      mDirtyFlags = 0;
    }
  }
}
