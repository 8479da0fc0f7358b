/*
 * Declares typed handles for the views of the fragment_colorful_light layout, plus static entry
 * points that inflate or bind it. Each public final field is set once by the protected
 * constructor, which a subclass calls with views already pulled from the inflated tree. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or the base bind with
 * R.layout.fragment_colorful_light. When no component is given,
 * DataBindingUtil.getDefaultComponent() is passed.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;

public abstract class FragmentColorfulLightBinding extends androidx.databinding.ViewDataBinding {
  /**
   * A binding object for the included brightness layout, not a plain view; the included views are
   * reached through its own fields.
   */
  @NonNull
  public final com.calderio.lotusecho.databinding.IncludeCommonItemBrightnessBinding includeBrightness;

  @NonNull
  public final android.widget.ImageView ivSwitch;

  @NonNull
  public final android.widget.LinearLayout llColorful;

  @NonNull
  public final android.widget.LinearLayout llTop;

  @NonNull
  public final android.widget.RelativeLayout rlTop;

  @NonNull
  public final com.calderio.lotusecho.view.RainbowRingPalette rrpColorful;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvColorBlock;

  @NonNull
  public final android.widget.TextView tvBNum;

  @NonNull
  public final android.widget.TextView tvGNum;

  @NonNull
  public final android.widget.TextView tvRNum;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve.
   * FragmentColorfulLightBindingImpl passes 1, for includeBrightness. Arguments are stored in
   * declaration order, so swapping two TextViews, for example tvRNum and tvBNum, would compile but
   * point each field at the wrong view.
   */
  protected FragmentColorfulLightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.calderio.lotusecho.databinding.IncludeCommonItemBrightnessBinding includeBrightness,
      android.widget.ImageView ivSwitch, android.widget.LinearLayout llColorful,
      android.widget.LinearLayout llTop, android.widget.RelativeLayout rlTop,
      com.calderio.lotusecho.view.RainbowRingPalette rrpColorful,
      androidx.recyclerview.widget.RecyclerView rvColorBlock, android.widget.TextView tvBNum,
      android.widget.TextView tvGNum, android.widget.TextView tvRNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeBrightness = includeBrightness;
    this.ivSwitch = ivSwitch;
    this.llColorful = llColorful;
    this.llTop = llTop;
    this.rlTop = rlTop;
    this.rrpColorful = rrpColorful;
    this.rvColorBlock = rvColorBlock;
    this.tvBNum = tvBNum;
    this.tvGNum = tvGNum;
    this.tvRNum = tvRNum;
  }

  /**
   * Follows LayoutInflater rules: root supplies layout params, and attachToRoot decides whether
   * the new view is added to it.
   */
  @NonNull
  public static FragmentColorfulLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentColorfulLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding tied to its root. The type
    // argument fixes the return type.
    return ViewDataBinding.<FragmentColorfulLightBinding>inflateInternal(inflater, R.layout.fragment_colorful_light, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent (null root, attachToRoot false), so the view gets no layout params
   * from a container.
   */
  @NonNull
  public static FragmentColorfulLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentColorfulLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument overload, with the parent fixed to null and attachment to
    // false.
    return ViewDataBinding.<FragmentColorfulLightBinding>inflateInternal(inflater, R.layout.fragment_colorful_light, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  @NonNull
  public static FragmentColorfulLightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentColorfulLightBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base bind resolves the binding for fragment_colorful_light. The
    // cast assumes the view came from that layout.
    return (FragmentColorfulLightBinding)bind(component, view, R.layout.fragment_colorful_light);
  }
}
