/*
 * Holds typed references to the 17 views of the music fragment layout and provides static
 * factories that inflate R.layout.fragment_bc_music or bind an existing view. The non-deprecated
 * overloads fill in DataBindingUtil's default component and delegate to the deprecated ones, which
 * call ViewDataBinding. The fields tvNext, tvPlay and tvPre are ImageView, not TextView, so code
 * that calls setText on them will not compile. Every field is final and is assigned once through
 * the protected constructor.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calderio.lotusecho.R;
import com.calderio.lotusecho.view.AudioView;
import com.calderio.lotusecho.view.KeyRadioGroupV1;

public abstract class FragmentBcMusicBinding extends ViewDataBinding {
  @NonNull
  public final AudioView audioView;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final ImageView ivReplay;

  @NonNull
  public final KeyRadioGroupV1 krgMusic;

  @NonNull
  public final LinearLayout llCenterSchedule;

  @NonNull
  public final RadioButton rbClassic;

  @NonNull
  public final RadioButton rbDisco;

  @NonNull
  public final RadioButton rbDynamic;

  @NonNull
  public final RadioButton rbSoft;

  @NonNull
  public final RelativeLayout rlCon;

  @NonNull
  public final RecyclerView rvMusic;

  @NonNull
  public final SeekBar sbVolume;

  @NonNull
  public final TextView tvCurTime;

  @NonNull
  public final ImageView tvNext;

  @NonNull
  public final ImageView tvPlay;

  @NonNull
  public final ImageView tvPre;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * The 17 view parameters follow the alphabetical order of the field names, so a subclass must
   * pass each slot in the matching position.
   */
  protected FragmentBcMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AudioView audioView, ImageView ivMode, ImageView ivReplay, KeyRadioGroupV1 krgMusic,
      LinearLayout llCenterSchedule, RadioButton rbClassic, RadioButton rbDisco,
      RadioButton rbDynamic, RadioButton rbSoft, RelativeLayout rlCon, RecyclerView rvMusic,
      SeekBar sbVolume, TextView tvCurTime, ImageView tvNext, ImageView tvPlay, ImageView tvPre,
      TextView tvTotalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioView = audioView;
    this.ivMode = ivMode;
    this.ivReplay = ivReplay;
    this.krgMusic = krgMusic;
    this.llCenterSchedule = llCenterSchedule;
    this.rbClassic = rbClassic;
    this.rbDisco = rbDisco;
    this.rbDynamic = rbDynamic;
    this.rbSoft = rbSoft;
    this.rlCon = rlCon;
    this.rvMusic = rvMusic;
    this.sbVolume = sbVolume;
    this.tvCurTime = tvCurTime;
    this.tvNext = tvNext;
    this.tvPlay = tvPlay;
    this.tvPre = tvPre;
    // Every field is assigned before the constructor returns, and none can be reassigned later.
    this.tvTotalTime = tvTotalTime;
  }

  @NonNull
  public static FragmentBcMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBcMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params and the root is not attached.
    return ViewDataBinding.<FragmentBcMusicBinding>inflateInternal(inflater, R.layout.fragment_bc_music, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentBcMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBcMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the caller must attach the returned root.
    return ViewDataBinding.<FragmentBcMusicBinding>inflateInternal(inflater, R.layout.fragment_bc_music, null, false, component);
  }

  @NonNull
  public static FragmentBcMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBcMusicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout.
    return (FragmentBcMusicBinding)bind(component, view, R.layout.fragment_bc_music);
  }
}
