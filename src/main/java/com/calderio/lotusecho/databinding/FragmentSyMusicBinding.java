/*
 * Gives typed access to fragment_sy_music. Its exposed views include a MusicBarView, a
 * RecyclerView, a SeekBar with current and total time text views, three ImageViews plus a mode
 * image, an edit area, and a nested binding for the included rhythm-mode layout. Inflate overloads
 * go through ViewDataBinding.inflateInternal with R.layout.fragment_sy_music, and bind overloads
 * go through ViewDataBinding.bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The protected constructor receives all sixteen references
 * from the subclass.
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
import androidx.recyclerview.widget.RecyclerView;

import com.calderio.lotusecho.R;
import com.calderio.lotusecho.view.MusicBarView;

public abstract class FragmentSyMusicBinding extends ViewDataBinding {
  @NonNull
  public final IncludeSyCommonRhythmModeLayoutBinding include;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final LinearLayout llCenterSchedule;

  /**
   * This is the layout that contains the include, which is why the subclass clears its marker tag.
   */
  @NonNull
  public final LinearLayout llRhythm;

  @NonNull
  public final MusicBarView mbv;

  @NonNull
  public final RelativeLayout rlCon;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final RecyclerView rvMusic;

  @NonNull
  public final SeekBar sbSchedule;

  @NonNull
  public final TextView tvCurTime;

  @NonNull
  public final TextView tvEdit;

  /**
   * Typed as ImageView despite the tv prefix, as are tvPlay and tvPre; use ImageView methods, not
   * TextView ones.
   */
  @NonNull
  public final ImageView tvNext;

  @NonNull
  public final ImageView tvPlay;

  @NonNull
  public final ImageView tvPre;

  @NonNull
  public final TextView tvTotalTime;

  protected FragmentSyMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeSyCommonRhythmModeLayoutBinding include, ImageView ivEdit, ImageView ivMode,
      LinearLayout llCenterSchedule, LinearLayout llRhythm, MusicBarView mbv, RelativeLayout rlCon,
      RelativeLayout rlEdit, RecyclerView rvMusic, SeekBar sbSchedule, TextView tvCurTime,
      TextView tvEdit, ImageView tvNext, ImageView tvPlay, ImageView tvPre, TextView tvTotalTime) {
    // The subclass passes 1, since the include is its only tracked local field.
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.ivEdit = ivEdit;
    this.ivMode = ivMode;
    this.llCenterSchedule = llCenterSchedule;
    this.llRhythm = llRhythm;
    this.mbv = mbv;
    this.rlCon = rlCon;
    this.rlEdit = rlEdit;
    this.rvMusic = rvMusic;
    this.sbSchedule = sbSchedule;
    this.tvCurTime = tvCurTime;
    this.tvEdit = tvEdit;
    this.tvNext = tvNext;
    this.tvPlay = tvPlay;
    this.tvPre = tvPre;
    this.tvTotalTime = tvTotalTime;
  }

  @NonNull
  public static FragmentSyMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSyMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout parameters only; attachToRoot decides whether the view is added
    // to it.
    return ViewDataBinding.<FragmentSyMusicBinding>inflateInternal(inflater, R.layout.fragment_sy_music, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSyMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSyMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false: the layout is inflated detached.
    return ViewDataBinding.<FragmentSyMusicBinding>inflateInternal(inflater, R.layout.fragment_sy_music, null, false, component);
  }

  public static FragmentSyMusicBinding bind(@NonNull View view) {
    // Uses the default component, which stays null unless the app set one through
    // DataBindingUtil.setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentSyMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's ViewDataBinding result to this class; the view must be this layout's
    // root.
    return (FragmentSyMusicBinding)bind(component, view, R.layout.fragment_sy_music);
  }
}
