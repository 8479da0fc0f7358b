/*
 * Binds fragment_sy_music and keeps the included rhythm-mode binding in step. mapBindings fills
 * seventeen slots. The constructor casts these into the parent's sixteen fields, plus the root
 * LinearLayout kept as mboundView0. Unlike the mic and mode layouts, the include sits inside
 * llRhythm rather than directly under the root. mDirtyFlags holds this binding's state under its
 * monitor; invalidation, pending checks, lifecycle owner and executeBindings are each forwarded to
 * the include.
 */
package com.calderio.lotusecho.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.calderio.lotusecho.R;
import com.calderio.lotusecho.view.MusicBarView;

public class FragmentSyMusicBindingImpl extends FragmentSyMusicBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    // Index 1 (llRhythm) holds the include, whose binding goes to slot 2; bindings[1] is cast to
    // LinearLayout for llRhythm and bindings[2] to the include binding.
    sIncludes.setIncludes(1, 
            new String[] {"include_sy_common_rhythm_mode_layout"},
            new int[] {2},
            new int[] {R.layout.include_sy_common_rhythm_mode_layout});
    // Slots 3 to 16 hold views found by id alone, from mbv at 3 to tv_edit at 16.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mbv, 3);
    sViewsWithIds.put(R.id.rv_music, 4);
    sViewsWithIds.put(R.id.rl_con, 5);
    sViewsWithIds.put(R.id.ll_center_schedule, 6);
    sViewsWithIds.put(R.id.tv_cur_time, 7);
    sViewsWithIds.put(R.id.sb_schedule, 8);
    sViewsWithIds.put(R.id.tv_total_time, 9);
    sViewsWithIds.put(R.id.iv_mode, 10);
    sViewsWithIds.put(R.id.tv_pre, 11);
    sViewsWithIds.put(R.id.tv_play, 12);
    sViewsWithIds.put(R.id.tv_next, 13);
    sViewsWithIds.put(R.id.rl_edit, 14);
    sViewsWithIds.put(R.id.iv_edit, 15);
    sViewsWithIds.put(R.id.tv_edit, 16);
  }
  @NonNull
  private final LinearLayout mboundView0;

  // bit 0: include changed, bit 1: rebind all
  private long mDirtyFlags = -1L;

  public FragmentSyMusicBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 17 is the root at 0, plus llRhythm at 1, the include at 2 and fourteen id'd views; the count
    // must be the highest index plus one, or the casts below would read out of range.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private FragmentSyMusicBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (IncludeSyCommonRhythmModeLayoutBinding) bindings[2]
        , (ImageView) bindings[15]
        , (ImageView) bindings[10]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[1]
        , (MusicBarView) bindings[3]
        , (RelativeLayout) bindings[5]
        , (RelativeLayout) bindings[14]
        , (RecyclerView) bindings[4]
        , (SeekBar) bindings[8]
        , (TextView) bindings[7]
        , (TextView) bindings[16]
        , (ImageView) bindings[13]
        , (ImageView) bindings[12]
        , (ImageView) bindings[11]
        , (TextView) bindings[9]
        );
    // Links the child so its rebind requests are routed through this binding.
    setContainedBinding(this.include);
    // llRhythm carries a marker tag because it contains the include; clearing it, like the root's,
    // leaves both tags free.
    this.llRhythm.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only rebind-all (0x2), discarding a pending include-changed bit that a full rebind
        // makes redundant.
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
    // Checked after the own flags, so a clean parent still reports work owed by the include.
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
          // For example, flags at 0x0 after a pass become 0x1, so hasPendingBindings is true again
          // until the next executeBindings.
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
    // Runs the child's pending bindings in the same pass, after this binding's flags are reset.
    executeBindingsOn(include);
  }
}
