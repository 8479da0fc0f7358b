/*
 * Gives typed access to the twelve views of include_bulb_tab_layout. They form four groups named
 * palette, rhythm, scene and timing, each with a LinearLayout, an ImageView and a TextView. Static
 * factories inflate the layout or bind an existing tree. Those without a component fetch
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated forms, which pass
 * R.layout.include_bulb_tab_layout to the runtime and cast the result.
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

/**
 * Views of R.layout.include_bulb_tab_layout. Tab bar of the bulb screen.
 */
public abstract class IncludeBulbTabLayoutBinding extends ViewDataBinding {
  /**
   * The four icons, one per group. Like every view here, each is final and set once in the
   * constructor.
   */
  @NonNull
  public final ImageView ivPalette;

  @NonNull
  public final ImageView ivRhythm;

  @NonNull
  public final ImageView ivScene;

  @NonNull
  public final ImageView ivTiming;

  /**
   * One LinearLayout per group, named after it.
   */
  @NonNull
  public final LinearLayout llPalette;

  @NonNull
  public final LinearLayout llRhythm;

  @NonNull
  public final LinearLayout llScene;

  @NonNull
  public final LinearLayout llTiming;

  /**
   * One label per group, named after it.
   */
  @NonNull
  public final TextView tvPalette;

  @NonNull
  public final TextView tvRhythm;

  @NonNull
  public final TextView tvScene;

  @NonNull
  public final TextView tvTiming;

  /**
   * Parameters are grouped by view type, then by name, not by group. A subclass must keep this
   * order, since swapping two views of one type would compile yet bind the wrong view.
   */
  protected IncludeBulbTabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPalette, ImageView ivRhythm, ImageView ivScene, ImageView ivTiming,
      LinearLayout llPalette, LinearLayout llRhythm, LinearLayout llScene, LinearLayout llTiming,
      TextView tvPalette, TextView tvRhythm, TextView tvScene, TextView tvTiming) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPalette = ivPalette;
    this.ivRhythm = ivRhythm;
    this.ivScene = ivScene;
    this.ivTiming = ivTiming;
    this.llPalette = llPalette;
    this.llRhythm = llRhythm;
    this.llScene = llScene;
    this.llTiming = llTiming;
    this.tvPalette = tvPalette;
    this.tvRhythm = tvRhythm;
    this.tvScene = tvScene;
    this.tvTiming = tvTiming;
  }

  /**
   * attachToRoot true adds the new tree to root; false uses root only for its layout params.
   */
  @NonNull
  public static IncludeBulbTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeBulbTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeBulbTabLayoutBinding>inflateInternal(inflater, R.layout.include_bulb_tab_layout, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeBulbTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_ attributes on the root are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeBulbTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeBulbTabLayoutBinding>inflateInternal(inflater, R.layout.include_bulb_tab_layout, null, false, component);
  }

  /**
   * The view is expected to be the root inflated from this layout; the cast is unchecked.
   */
  public static IncludeBulbTabLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeBulbTabLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeBulbTabLayoutBinding)bind(component, view, R.layout.include_bulb_tab_layout);
  }
}
