/*
 * Declares typed handles for the fragment_common_colorful_and_symphony_palette_layout views: three
 * include bindings, two RainbowRingPalette rings, two brightness SeekBars, the number TextViews
 * and their containers. The protected constructor stores each argument in its final field once,
 * and a subclass supplies the views taken from the inflated tree. The inflate and bind overloads
 * all reach ViewDataBinding.inflateInternal or the base bind with this layout's id. A
 * null-component call uses DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentCommonColorfulAndSymphonyPaletteLayoutBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flRrp;

  /**
   * Binding for the included percentage layout; its own fields expose the included views.
   */
  @NonNull
  public final com.calderio.lotusecho.databinding.IncludeCommonPalettePercentageLayoutBinding include;

  /**
   * includeColorful and includeWarm are two instances of the same included layout type. Only the
   * field, and the slot it was filled from, tells them apart.
   */
  @NonNull
  public final com.calderio.lotusecho.databinding.ItemCommonPaletteTopSmallSelectorBinding includeColorful;

  @NonNull
  public final com.calderio.lotusecho.databinding.ItemCommonPaletteTopSmallSelectorBinding includeWarm;

  @NonNull
  public final android.widget.ImageView ivSun;

  @NonNull
  public final android.widget.RelativeLayout llBottom;

  @NonNull
  public final android.widget.LinearLayout llBrightnessSlideBar;

  @NonNull
  public final android.widget.LinearLayout llColorful;

  @NonNull
  public final android.widget.LinearLayout llRv;

  @NonNull
  public final android.widget.LinearLayout llWarmWhite;

  @NonNull
  public final android.widget.RelativeLayout rlColdWhite;

  @NonNull
  public final android.widget.RelativeLayout rlTop;

  /**
   * Two separate RainbowRingPalette views share this layout, and rrpWarm below is the other one.
   */
  @NonNull
  public final com.calderio.lotusecho.view.RainbowRingPalette rrpColorful;

  @NonNull
  public final com.calderio.lotusecho.view.RainbowRingPalette rrpWarm;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvColorBlock;

  /**
   * Paired with sbWarmBrightness below; both are plain SeekBars.
   */
  @NonNull
  public final android.widget.SeekBar sbColorfulBrightness;

  @NonNull
  public final android.widget.SeekBar sbWarmBrightness;

  @NonNull
  public final android.widget.TextView tvBNum;

  @NonNull
  public final android.widget.TextView tvBottomNum;

  @NonNull
  public final android.widget.TextView tvGNum;

  @NonNull
  public final android.widget.TextView tvNum;

  @NonNull
  public final android.widget.TextView tvRNum;

  @NonNull
  public final android.widget.TextView tvTopNum;

  /**
   * Parameters follow the fields' alphabetical order, not the layout's slot order. Several share a
   * type (the two selector includes, the two rings, the two SeekBars, six TextViews), so a swapped
   * argument compiles but binds the wrong view.
   */
  protected FragmentCommonColorfulAndSymphonyPaletteLayoutBinding(Object _bindingComponent,
      View _root, int _localFieldCount, android.widget.FrameLayout flRrp,
      com.calderio.lotusecho.databinding.IncludeCommonPalettePercentageLayoutBinding include,
      com.calderio.lotusecho.databinding.ItemCommonPaletteTopSmallSelectorBinding includeColorful,
      com.calderio.lotusecho.databinding.ItemCommonPaletteTopSmallSelectorBinding includeWarm,
      android.widget.ImageView ivSun, android.widget.RelativeLayout llBottom,
      android.widget.LinearLayout llBrightnessSlideBar, android.widget.LinearLayout llColorful,
      android.widget.LinearLayout llRv, android.widget.LinearLayout llWarmWhite,
      android.widget.RelativeLayout rlColdWhite, android.widget.RelativeLayout rlTop,
      com.calderio.lotusecho.view.RainbowRingPalette rrpColorful,
      com.calderio.lotusecho.view.RainbowRingPalette rrpWarm,
      androidx.recyclerview.widget.RecyclerView rvColorBlock, android.widget.SeekBar sbColorfulBrightness,
      android.widget.SeekBar sbWarmBrightness, android.widget.TextView tvBNum,
      android.widget.TextView tvBottomNum, android.widget.TextView tvGNum, android.widget.TextView tvNum,
      android.widget.TextView tvRNum, android.widget.TextView tvTopNum) {
    // _localFieldCount is the number of observable slots the base class reserves; the subclass
    // passes 3, one per include.
    super(_bindingComponent, _root, _localFieldCount);
    this.flRrp = flRrp;
    this.include = include;
    this.includeColorful = includeColorful;
    this.includeWarm = includeWarm;
    this.ivSun = ivSun;
    this.llBottom = llBottom;
    this.llBrightnessSlideBar = llBrightnessSlideBar;
    this.llColorful = llColorful;
    this.llRv = llRv;
    this.llWarmWhite = llWarmWhite;
    this.rlColdWhite = rlColdWhite;
    this.rlTop = rlTop;
    this.rrpColorful = rrpColorful;
    this.rrpWarm = rrpWarm;
    this.rvColorBlock = rvColorBlock;
    this.sbColorfulBrightness = sbColorfulBrightness;
    this.sbWarmBrightness = sbWarmBrightness;
    this.tvBNum = tvBNum;
    this.tvBottomNum = tvBottomNum;
    this.tvGNum = tvGNum;
    this.tvNum = tvNum;
    this.tvRNum = tvRNum;
    this.tvTopNum = tvTopNum;
  }

  /**
   * Standard LayoutInflater rules apply: root supplies layout params, and attachToRoot controls
   * whether the result is added to it.
   */
  @NonNull
  public static FragmentCommonColorfulAndSymphonyPaletteLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommonColorfulAndSymphonyPaletteLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the layout and returns its binding, typed by the explicit type argument.
    return ViewDataBinding.<FragmentCommonColorfulAndSymphonyPaletteLayoutBinding>inflateInternal(inflater, R.layout.fragment_common_colorful_and_symphony_palette_layout, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the view is inflated detached, with null root and attachToRoot false.
   */
  @NonNull
  public static FragmentCommonColorfulAndSymphonyPaletteLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommonColorfulAndSymphonyPaletteLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommonColorfulAndSymphonyPaletteLayoutBinding>inflateInternal(inflater, R.layout.fragment_common_colorful_and_symphony_palette_layout, null, false, component);
  }

  /**
   * Binds an existing view from this layout instead of inflating a new one.
   */
  @NonNull
  public static FragmentCommonColorfulAndSymphonyPaletteLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommonColorfulAndSymphonyPaletteLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base bind pick the binding for this layout; the cast assumes the view
    // came from it.
    return (FragmentCommonColorfulAndSymphonyPaletteLayoutBinding)bind(component, view, R.layout.fragment_common_colorful_and_symphony_palette_layout);
  }
}
