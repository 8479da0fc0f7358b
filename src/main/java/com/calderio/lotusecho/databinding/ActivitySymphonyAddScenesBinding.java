/*
 * Holds 26 views of the scene-editor layout as final fields and offers static inflate and bind
 * helpers for R.layout.activity_symphony_add_scenes. The views cover the name entry, a mode
 * scroller, two colour areas, a colour ring, brightness and speed bars, a gradient radio group,
 * and add, remove, preview and save text views. Each short helper passes
 * DataBindingUtil.getDefaultComponent() to the form taking a component, and that form calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The subclass supplies the views once,
 * so the fields never change afterwards.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;
import com.calderio.lotusecho.view.CenterShowHorizontalScrollView;
import com.calderio.lotusecho.view.CircleView;
import com.calderio.lotusecho.view.RainbowRingPalette;

/**
 * Views of R.layout.activity_symphony_add_scenes. Editor of a DIY scene: modes, colours, speed and
 * gradient.
 */
public abstract class ActivitySymphonyAddScenesBinding extends ViewDataBinding {
  /**
   * Typed as the app's CircleView, so the view at this id must be that class or the subclass's
   * cast fails.
   */
  @NonNull
  public final CircleView cvOther;

  @NonNull
  public final CircleView cvStatic;

  /**
   * The text is read from the view itself; with no binding expression, this class keeps no copy of
   * it.
   */
  @NonNull
  public final EditText etName;

  /**
   * Typed as the app's CenterShowHorizontalScrollView; a different class at this id makes the
   * subclass's cast throw.
   */
  @NonNull
  public final CenterShowHorizontalScrollView hsvMode;

  /**
   * idRbDld, idRbLd and idRbNone are separate fields; nothing here ties them to rgGradient beyond
   * the layout.
   */
  @NonNull
  public final RadioButton idRbDld;

  @NonNull
  public final RadioButton idRbLd;

  @NonNull
  public final RadioButton idRbNone;

  @NonNull
  public final LinearLayout llGradient;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final LinearLayout llStatic;

  @NonNull
  public final RadioGroup rgGradient;

  @NonNull
  public final RelativeLayout rlCircleOther;

  @NonNull
  public final RelativeLayout rlOther;

  /**
   * Typed as the app's RainbowRingPalette, and like the other custom views it must match that
   * class in the layout.
   */
  @NonNull
  public final RainbowRingPalette rrpView;

  /**
   * Progress is set and read on the view directly; no variable feeds it.
   */
  @NonNull
  public final SeekBar sbBrightness;

  @NonNull
  public final SeekBar sbSpeed;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvBrightness;

  @NonNull
  public final TextView tvGradient;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSpeed;

  /**
   * Takes the 26 views in alphabetical field order, which does not follow layout slot order. Many
   * arguments share a type, such as the nine TextViews, so a swap would compile but fill the wrong
   * field.
   */
  protected ActivitySymphonyAddScenesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleView cvOther, CircleView cvStatic, EditText etName,
      CenterShowHorizontalScrollView hsvMode, RadioButton idRbDld, RadioButton idRbLd,
      RadioButton idRbNone, LinearLayout llGradient, LinearLayout llName, LinearLayout llOther,
      LinearLayout llSpeed, LinearLayout llStatic, RadioGroup rgGradient,
      RelativeLayout rlCircleOther, RelativeLayout rlOther, RainbowRingPalette rrpView,
      SeekBar sbBrightness, SeekBar sbSpeed, TextView tvAdd, TextView tvBrightness,
      TextView tvGradient, TextView tvName, TextView tvPreview, TextView tvRemove, TextView tvSave,
      TextView tvSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvOther = cvOther;
    this.cvStatic = cvStatic;
    this.etName = etName;
    this.hsvMode = hsvMode;
    this.idRbDld = idRbDld;
    this.idRbLd = idRbLd;
    this.idRbNone = idRbNone;
    this.llGradient = llGradient;
    this.llName = llName;
    this.llOther = llOther;
    this.llSpeed = llSpeed;
    this.llStatic = llStatic;
    this.rgGradient = rgGradient;
    this.rlCircleOther = rlCircleOther;
    this.rlOther = rlOther;
    this.rrpView = rrpView;
    this.sbBrightness = sbBrightness;
    this.sbSpeed = sbSpeed;
    this.tvAdd = tvAdd;
    this.tvBrightness = tvBrightness;
    this.tvGradient = tvGradient;
    this.tvName = tvName;
    this.tvPreview = tvPreview;
    this.tvRemove = tvRemove;
    this.tvSave = tvSave;
    this.tvSpeed = tvSpeed;
  }

  @NonNull
  public static ActivitySymphonyAddScenesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySymphonyAddScenesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is false, root only supplies layout params for the
    // inflated view.
    return ViewDataBinding.<ActivitySymphonyAddScenesBinding>inflateInternal(inflater, R.layout.activity_symphony_add_scenes, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySymphonyAddScenesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySymphonyAddScenesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the root view gets no layout params until it is added somewhere.
    return ViewDataBinding.<ActivitySymphonyAddScenesBinding>inflateInternal(inflater, R.layout.activity_symphony_add_scenes, null, false, component);
  }

  public static ActivitySymphonyAddScenesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySymphonyAddScenesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_symphony_add_scenes, because bind picks the
    // binding class by that layout id.
    return (ActivitySymphonyAddScenesBinding)bind(component, view, R.layout.activity_symphony_add_scenes);
  }
}
