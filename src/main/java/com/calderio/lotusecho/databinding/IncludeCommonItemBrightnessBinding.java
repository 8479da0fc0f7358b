/*
 * Holds typed references to the views of include_common_item_brightness: a ColorSeekBar, an
 * ImageView, a TextView and the LinearLayout that serves as the root. The static inflate and bind
 * methods ask ViewDataBinding for the concrete subclass for this layout id, and that subclass
 * fills the fields through the protected constructor.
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
import com.rtugeek.android.colorseekbar.ColorSeekBar;

public abstract class IncludeCommonItemBrightnessBinding extends ViewDataBinding {
  @NonNull
  public final ColorSeekBar csb;

  @NonNull
  public final ImageView ivSun;

  /**
   * The concrete class fills llBrightness from slot 0, the root slot.
   */
  @NonNull
  public final LinearLayout llBrightness;

  @NonNull
  public final TextView tvName;

  /**
   * Parameters follow alphabetical field order, so a subclass must pass csb, ivSun, llBrightness
   * and tvName in that order.
   */
  protected IncludeCommonItemBrightnessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ColorSeekBar csb, ImageView ivSun, LinearLayout llBrightness,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csb = csb;
    this.ivSun = ivSun;
    this.llBrightness = llBrightness;
    this.tvName = tvName;
  }

  @NonNull
  public static IncludeCommonItemBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeCommonItemBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeCommonItemBrightnessBinding>inflateInternal(inflater, R.layout.include_common_item_brightness, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeCommonItemBrightnessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeCommonItemBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root view comes back detached.
    return ViewDataBinding.<IncludeCommonItemBrightnessBinding>inflateInternal(inflater, R.layout.include_common_item_brightness, null, false, component);
  }

  public static IncludeCommonItemBrightnessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeCommonItemBrightnessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup is keyed on this layout id.
    return (IncludeCommonItemBrightnessBinding)bind(component, view, R.layout.include_common_item_brightness);
  }
}
