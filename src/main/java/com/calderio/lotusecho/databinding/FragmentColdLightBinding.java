/*
 * Holds typed handles for fragment_cold_light: two nested include bindings, the llTop container,
 * the ivSwitch image, the rrpWarm RainbowRingPalette and the tvNum text view. All are public final
 * and set once through the protected constructor. Every static inflate and bind overload ends in
 * ViewDataBinding with R.layout.fragment_cold_light, using DataBindingUtil.getDefaultComponent()
 * when no component is passed.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;
import com.calderio.lotusecho.view.RainbowRingPalette;

/**
 * Views of R.layout.fragment_cold_light. Cold-white palette, preset percentages and brightness.
 */
public abstract class FragmentColdLightBinding extends ViewDataBinding {
  /**
   * This is the binding object of the included percentage layout, not a View; use its own fields
   * for the views inside.
   */
  @NonNull
  public final IncludeCommonPalettePercentageLayoutBinding include;

  @NonNull
  public final IncludeCommonItemBrightnessBinding includeBrightness;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RainbowRingPalette rrpWarm;

  @NonNull
  public final TextView tvNum;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the remaining arguments become the
   * public fields in the order given.
   */
  protected FragmentColdLightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeCommonPalettePercentageLayoutBinding include,
      IncludeCommonItemBrightnessBinding includeBrightness, ImageView ivSwitch, LinearLayout llTop,
      RainbowRingPalette rrpWarm, TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.includeBrightness = includeBrightness;
    this.ivSwitch = ivSwitch;
    this.llTop = llTop;
    this.rrpWarm = rrpWarm;
    this.tvNum = tvNum;
  }

  /**
   * Inflates against root and adds the result to it only when attachToRoot is true.
   */
  @NonNull
  public static FragmentColdLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentColdLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentColdLightBinding>inflateInternal(inflater, R.layout.fragment_cold_light, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentColdLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentColdLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must attach the returned root.
    return ViewDataBinding.<FragmentColdLightBinding>inflateInternal(inflater, R.layout.fragment_cold_light, null, false, component);
  }

  public static FragmentColdLightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentColdLightBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding returned by the shared bind for this layout id.
    return (FragmentColdLightBinding)bind(component, view, R.layout.fragment_cold_light);
  }
}
