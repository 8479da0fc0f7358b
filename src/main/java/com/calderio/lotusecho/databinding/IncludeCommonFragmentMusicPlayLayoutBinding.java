/*
 * Holds typed references to the views of include_common_fragment_music_play_layout: five
 * ImageViews, a SeekBar with two time TextViews, an edit RelativeLayout with its text, a
 * LinearLayout and rlCon. The static inflate and bind methods ask ViewDataBinding for the concrete
 * subclass for this layout id. That subclass fills these final fields through the protected
 * constructor.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;

public abstract class IncludeCommonFragmentMusicPlayLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final LinearLayout llCenterSchedule;

  /**
   * rlCon is filled from slot 0 of the mapped views, the slot the concrete class treats as the
   * root.
   */
  @NonNull
  public final RelativeLayout rlCon;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final SeekBar sbSchedule;

  @NonNull
  public final TextView tvCurTime;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Arguments arrive in alphabetical order of field name, and the subclass must supply them in
   * exactly that order; it passes 0 for _localFieldCount because no observable fields exist.
   */
  protected IncludeCommonFragmentMusicPlayLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivEdit, ImageView ivMode, ImageView ivNext, ImageView ivPlay,
      ImageView ivPre, LinearLayout llCenterSchedule, RelativeLayout rlCon, RelativeLayout rlEdit,
      SeekBar sbSchedule, TextView tvCurTime, TextView tvEdit, TextView tvTotalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEdit = ivEdit;
    this.ivMode = ivMode;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPre = ivPre;
    this.llCenterSchedule = llCenterSchedule;
    this.rlCon = rlCon;
    this.rlEdit = rlEdit;
    this.sbSchedule = sbSchedule;
    this.tvCurTime = tvCurTime;
    this.tvEdit = tvEdit;
    this.tvTotalTime = tvTotalTime;
  }

  @NonNull
  public static IncludeCommonFragmentMusicPlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false the caller must add the returned root
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeCommonFragmentMusicPlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeCommonFragmentMusicPlayLayoutBinding>inflateInternal(inflater, R.layout.include_common_fragment_music_play_layout, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeCommonFragmentMusicPlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeCommonFragmentMusicPlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent-taking overload, but with no parent and no attach, using the component
    // given.
    return ViewDataBinding.<IncludeCommonFragmentMusicPlayLayoutBinding>inflateInternal(inflater, R.layout.include_common_fragment_music_play_layout, null, false, component);
  }

  public static IncludeCommonFragmentMusicPlayLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeCommonFragmentMusicPlayLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup is keyed on this layout's id.
    return (IncludeCommonFragmentMusicPlayLayoutBinding)bind(component, view, R.layout.include_common_fragment_music_play_layout);
  }
}
