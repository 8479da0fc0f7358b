/*
 * Abstract binding for the fragment_timing layout: it holds final references to 24 views and
 * offers static factories that either inflate that layout or wrap a view that is already inflated.
 * Many views come in pairs named On and Off, such as containers, time and week rows, and their
 * label texts. FragmentTimingBindingImpl finds each view and passes it to the constructor. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_timing, using
 * DataBindingUtil's default component unless one is supplied.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;
import com.calderio.lotusecho.view.SwitchButton;

public abstract class FragmentTimingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLabelOne;

  @NonNull
  public final ImageView ivLabelTwo;

  @NonNull
  public final ImageView ivRepeat;

  @NonNull
  public final ImageView ivRepeatClose;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ImageView ivTimeClose;

  @NonNull
  public final LinearLayout llOff;

  @NonNull
  public final LinearLayout llOn;

  @NonNull
  public final RelativeLayout rlOffTime;

  @NonNull
  public final RelativeLayout rlOffWeek;

  @NonNull
  public final RelativeLayout rlOnTime;

  @NonNull
  public final RelativeLayout rlOnWeek;

  @NonNull
  public final SwitchButton sbL;

  @NonNull
  public final SwitchButton sbN;

  @NonNull
  public final TextView tvLabelOne;

  @NonNull
  public final TextView tvLabelTwo;

  @NonNull
  public final TextView tvOffTime;

  @NonNull
  public final TextView tvOffTimeLabel;

  @NonNull
  public final TextView tvOffWeek;

  @NonNull
  public final TextView tvOffWeekLabel;

  @NonNull
  public final TextView tvOnTime;

  @NonNull
  public final TextView tvOnTimeLabel;

  @NonNull
  public final TextView tvOnWeek;

  @NonNull
  public final TextView tvOnWeekLabel;

  /**
   * Takes the views in its parameter order (grouped by view type) rather than in layout order; the
   * subclass does the mapping from binding slots. _localFieldCount, the number of observable
   * fields the subclass tracks, goes straight to ViewDataBinding, and the subclass passes 0.
   */
  protected FragmentTimingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLabelOne, ImageView ivLabelTwo, ImageView ivRepeat, ImageView ivRepeatClose,
      ImageView ivTime, ImageView ivTimeClose, LinearLayout llOff, LinearLayout llOn,
      RelativeLayout rlOffTime, RelativeLayout rlOffWeek, RelativeLayout rlOnTime,
      RelativeLayout rlOnWeek, SwitchButton sbL, SwitchButton sbN, TextView tvLabelOne,
      TextView tvLabelTwo, TextView tvOffTime, TextView tvOffTimeLabel, TextView tvOffWeek,
      TextView tvOffWeekLabel, TextView tvOnTime, TextView tvOnTimeLabel, TextView tvOnWeek,
      TextView tvOnWeekLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLabelOne = ivLabelOne;
    this.ivLabelTwo = ivLabelTwo;
    this.ivRepeat = ivRepeat;
    this.ivRepeatClose = ivRepeatClose;
    this.ivTime = ivTime;
    this.ivTimeClose = ivTimeClose;
    this.llOff = llOff;
    this.llOn = llOn;
    this.rlOffTime = rlOffTime;
    this.rlOffWeek = rlOffWeek;
    this.rlOnTime = rlOnTime;
    this.rlOnWeek = rlOnWeek;
    this.sbL = sbL;
    this.sbN = sbN;
    this.tvLabelOne = tvLabelOne;
    this.tvLabelTwo = tvLabelTwo;
    this.tvOffTime = tvOffTime;
    this.tvOffTimeLabel = tvOffTimeLabel;
    this.tvOffWeek = tvOffWeek;
    this.tvOffWeekLabel = tvOffWeekLabel;
    this.tvOnTime = tvOnTime;
    this.tvOnTimeLabel = tvOnTimeLabel;
    this.tvOnWeek = tvOnWeek;
    this.tvOnWeekLabel = tvOnWeekLabel;
  }

  /**
   * Delegates with the default DataBindingComponent. The view is attached to root only when
   * attachToRoot is true; with false, root is used only for layout params.
   */
  @NonNull
  public static FragmentTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_timing through the binding library and returns
    // the concrete binding for it, typed by the generic argument.
    return ViewDataBinding.<FragmentTimingBinding>inflateInternal(inflater, R.layout.fragment_timing, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout params are not resolved
   * against a container.
   */
  @NonNull
  public static FragmentTimingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent together with attachToRoot false yields a detached tree.
    return ViewDataBinding.<FragmentTimingBinding>inflateInternal(inflater, R.layout.fragment_timing, null, false, component);
  }

  /**
   * Wraps an already inflated view with the default component. The view is expected to be the root
   * of a fragment_timing tree.
   */
  @NonNull
  public static FragmentTimingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTimingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the binding up by layout id and returns a ViewDataBinding, hence the
    // cast.
    return (FragmentTimingBinding)bind(component, view, R.layout.fragment_timing);
  }
}
