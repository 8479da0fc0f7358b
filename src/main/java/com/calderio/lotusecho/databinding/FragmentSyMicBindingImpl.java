/*
 * Binds fragment_sy_mic and keeps its included rhythm-mode binding in step with it. mapBindings
 * fills a seven-slot array, with the root at 0, the include at 1 and id'd views at 2 to 6. The
 * constructor casts these into the parent's fields. mDirtyFlags records this binding's own state
 * under its monitor. Invalidation, pending checks, lifecycle owner and executeBindings are each
 * passed on to the include.
 */
package com.calderio.lotusecho.databinding;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calderio.lotusecho.R;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

public class FragmentSyMicBindingImpl extends FragmentSyMicBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven slots in total; setIncludes(0, ...) says the root view at index 0 directly holds the
    // include, whose binding goes to slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
            new String[] {"include_sy_common_rhythm_mode_layout"},
            new int[] {1},
            new int[] {R.layout.include_sy_common_rhythm_mode_layout});
    // Views reachable only by id, with their slot: wave 2, ll_sens 3, tv_sens_label 4, tv_sens 5,
    // cs_bar 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.wave, 2);
    sViewsWithIds.put(R.id.ll_sens, 3);
    sViewsWithIds.put(R.id.tv_sens_label, 4);
    sViewsWithIds.put(R.id.tv_sens, 5);
    sViewsWithIds.put(R.id.cs_bar, 6);
  }
  @NonNull
  private final LinearLayout mboundView0;

  // bit 0: include changed, bit 1: rebind all
  private long mDirtyFlags = -1L;

  public FragmentSyMicBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentSyMicBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (ColorSeekBar) bindings[6]
        , (IncludeSyCommonRhythmModeLayoutBinding) bindings[1]
        , (LinearLayout) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextureView) bindings[2]
        );
    // Must come after super so this.include is set; it links the child so a rebind the child
    // requests is routed through this parent.
    setContainedBinding(this.include);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidates the child too, so a full rebind here also refreshes the included layout.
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
    if (include.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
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
            return onChangeInclude((IncludeSyCommonRhythmModeLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInclude(IncludeSyCommonRhythmModeLayoutBinding include, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // ORs in the include-changed bit without clearing others: after construction, 0x2
          // becomes 0x3 until executeBindings resets it to 0.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the child runs, so a change signalled during executeBindingsOn
      // stays set for the next pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(include);
  }
}
