/*
 * Exposes the two ColorSeekBars, their LinearLayouts and their TextViews from
 * include_common_item_speed_and_brightness. It also offers static factories that inflate the
 * layout or bind an existing tree. Factories without a component fetch
 * DataBindingUtil.getDefaultComponent() and call the deprecated forms. Those forms pass the layout
 * id to the runtime and cast the result to this type.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

/**
 * Views of R.layout.include_common_item_speed_and_brightness. Speed and brightness bars.
 */
public abstract class IncludeCommonItemSpeedAndBrightnessBinding extends ViewDataBinding {
  /**
   * ColorSeekBar comes from the rtugeek colorseekbar library. Both bars are final and set once in
   * the constructor.
   */
  @NonNull
  public final ColorSeekBar csBrightness;

  @NonNull
  public final ColorSeekBar csSpeed;

  @NonNull
  public final LinearLayout llBrightness;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final TextView tvBrightness;

  @NonNull
  public final TextView tvSpeed;

  /**
   * Parameters are grouped by type, then by name, with brightness before speed. A subclass must
   * keep this order, because swapping two views of one type still compiles.
   */
  protected IncludeCommonItemSpeedAndBrightnessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ColorSeekBar csBrightness, ColorSeekBar csSpeed,
      LinearLayout llBrightness, LinearLayout llSpeed, TextView tvBrightness, TextView tvSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csBrightness = csBrightness;
    this.csSpeed = csSpeed;
    this.llBrightness = llBrightness;
    this.llSpeed = llSpeed;
    this.tvBrightness = tvBrightness;
    this.tvSpeed = tvSpeed;
  }

  /**
   * attachToRoot true adds the new tree to root; false uses root only for its layout params.
   */
  @NonNull
  public static IncludeCommonItemSpeedAndBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeCommonItemSpeedAndBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeCommonItemSpeedAndBrightnessBinding>inflateInternal(inflater, R.layout.include_common_item_speed_and_brightness, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeCommonItemSpeedAndBrightnessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_ attributes on the root are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeCommonItemSpeedAndBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeCommonItemSpeedAndBrightnessBinding>inflateInternal(inflater, R.layout.include_common_item_speed_and_brightness, null, false, component);
  }

  public static IncludeCommonItemSpeedAndBrightnessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Unchecked cast; the view should be the root inflated from this layout.
   */
  @Deprecated
  public static IncludeCommonItemSpeedAndBrightnessBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeCommonItemSpeedAndBrightnessBinding)bind(component, view, R.layout.include_common_item_speed_and_brightness);
  }
}
