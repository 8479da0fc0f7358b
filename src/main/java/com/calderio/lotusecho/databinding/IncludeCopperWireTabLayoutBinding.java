/*
 * Exposes a four-tab bar (mode, palette, rhythm and timing), where each tab is a LinearLayout
 * holding an ImageView icon and a TextView label. The root view is not a field here; only the
 * twelve tab views are public. Every static inflate and bind overload resolves through
 * ViewDataBinding with layout id include_copper_wire_tab_layout, and the subclass for that id
 * fills the fields by calling the protected constructor.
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
 * Views of R.layout.include_copper_wire_tab_layout. Tab bar of the copper-wire screen.
 */
public abstract class IncludeCopperWireTabLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final ImageView ivPalette;

  @NonNull
  public final ImageView ivRhythm;

  @NonNull
  public final ImageView ivTiming;

  @NonNull
  public final LinearLayout llMode;

  @NonNull
  public final LinearLayout llPalette;

  @NonNull
  public final LinearLayout llRhythm;

  @NonNull
  public final LinearLayout llTiming;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvPalette;

  @NonNull
  public final TextView tvRhythm;

  @NonNull
  public final TextView tvTiming;

  /**
   * Parameters go icons first, then containers, then labels, each group in name order (mode,
   * palette, rhythm, timing). Views of one type are interchangeable to the compiler, so the order
   * must be kept by hand.
   */
  protected IncludeCopperWireTabLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivMode, ImageView ivPalette, ImageView ivRhythm,
      ImageView ivTiming, LinearLayout llMode, LinearLayout llPalette, LinearLayout llRhythm,
      LinearLayout llTiming, TextView tvMode, TextView tvPalette, TextView tvRhythm,
      TextView tvTiming) {
    // Only the component, root and field count go to the base class; the twelve views are kept in
    // this class.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMode = ivMode;
    this.ivPalette = ivPalette;
    this.ivRhythm = ivRhythm;
    this.ivTiming = ivTiming;
    this.llMode = llMode;
    this.llPalette = llPalette;
    this.llRhythm = llRhythm;
    this.llTiming = llTiming;
    this.tvMode = tvMode;
    this.tvPalette = tvPalette;
    this.tvRhythm = tvRhythm;
    this.tvTiming = tvTiming;
  }

  @NonNull
  public static IncludeCopperWireTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and keeps the caller's attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeCopperWireTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through, so the same attach rules as a plain LayoutInflater
    // call apply.
    return ViewDataBinding.<IncludeCopperWireTabLayoutBinding>inflateInternal(inflater, R.layout.include_copper_wire_tab_layout, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeCopperWireTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeCopperWireTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching; the caller adds the bar to a container.
    return ViewDataBinding.<IncludeCopperWireTabLayoutBinding>inflateInternal(inflater, R.layout.include_copper_wire_tab_layout, null, false, component);
  }

  public static IncludeCopperWireTabLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeCopperWireTabLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the returned binding to hold the matching
    // views.
    return (IncludeCopperWireTabLayoutBinding)bind(component, view, R.layout.include_copper_wire_tab_layout);
  }
}
