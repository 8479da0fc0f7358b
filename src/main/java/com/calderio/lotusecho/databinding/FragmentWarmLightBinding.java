/*
 * Abstract binding for fragment_warm_light: it exposes a RainbowRingPalette, the ImageView
 * ivSwitch, a LinearLayout, a TextView and two nested bindings for included layouts. It also has
 * static factories that inflate the layout or wrap an existing view. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_warm_light.
 * FragmentWarmLightBindingImpl supplies the constructor arguments.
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

public abstract class FragmentWarmLightBinding extends ViewDataBinding {
  /**
   * A nested binding for the included palette percentage layout; views inside that layout are
   * reached through this object, not as fields here.
   */
  @NonNull
  public final IncludeCommonPalettePercentageLayoutBinding include;

  /**
   * A nested binding for the included brightness layout, kept in step with this one by the
   * subclass.
   */
  @NonNull
  public final IncludeCommonItemBrightnessBinding includeBrightness;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RainbowRingPalette rrpWarmYellow;

  @NonNull
  public final TextView tvNum;

  /**
   * The subclass passes 2 for _localFieldCount, one observed field for each included binding.
   */
  protected FragmentWarmLightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeCommonPalettePercentageLayoutBinding include,
      IncludeCommonItemBrightnessBinding includeBrightness, ImageView ivSwitch, LinearLayout llTop,
      RainbowRingPalette rrpWarmYellow, TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.includeBrightness = includeBrightness;
    this.ivSwitch = ivSwitch;
    this.llTop = llTop;
    this.rrpWarmYellow = rrpWarmYellow;
    this.tvNum = tvNum;
  }

  @NonNull
  public static FragmentWarmLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent; root receives the view only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWarmLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWarmLightBinding>inflateInternal(inflater, R.layout.fragment_warm_light, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWarmLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWarmLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a tree that is not added to any container.
    return ViewDataBinding.<FragmentWarmLightBinding>inflateInternal(inflater, R.layout.fragment_warm_light, null, false, component);
  }

  @NonNull
  public static FragmentWarmLightBinding bind(@NonNull View view) {
    // Wraps a view that is expected to be the root of a fragment_warm_light tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWarmLightBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding found by layout id, hence the cast.
    return (FragmentWarmLightBinding)bind(component, view, R.layout.fragment_warm_light);
  }
}
