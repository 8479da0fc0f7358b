/*
 * Exposes seven views of the device-switch layout as final fields, which the constructor sets
 * once, together with static inflate and bind helpers for R.layout.activity_switch_device. Each
 * short inflate or bind form passes DataBindingUtil.getDefaultComponent(), which may be null, to
 * the form that takes a component. Those forms call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, and callers reach views through the fields instead of by id lookups.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calderio.lotusecho.R;

/**
 * Views of R.layout.activity_switch_device. Lamp type choice, QR scan and confirm.
 */
public abstract class ActivitySwitchDeviceBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbNext;

  @NonNull
  public final LinearLayout llNextUp;

  /**
   * The list shows no items until the caller sets an adapter on it.
   */
  @NonNull
  public final RecyclerView rvDeviceType;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvScanHint;

  /**
   * Subclasses must pass views in this parameter order; the four TextViews share a type, so a
   * swapped argument would still compile but fill the wrong field.
   */
  protected ActivitySwitchDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbNext, LinearLayout llNextUp, RecyclerView rvDeviceType, TextView tvConfirm,
      TextView tvHint, TextView tvScan, TextView tvScanHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbNext = cbNext;
    this.llNextUp = llNextUp;
    this.rvDeviceType = rvDeviceType;
    this.tvConfirm = tvConfirm;
    this.tvHint = tvHint;
    this.tvScan = tvScan;
    this.tvScanHint = tvScanHint;
  }

  @NonNull
  public static ActivitySwitchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySwitchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is false, root only supplies layout params for the
    // inflated view.
    return ViewDataBinding.<ActivitySwitchDeviceBinding>inflateInternal(inflater, R.layout.activity_switch_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySwitchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySwitchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the root view gets no layout params until it is added somewhere.
    return ViewDataBinding.<ActivitySwitchDeviceBinding>inflateInternal(inflater, R.layout.activity_switch_device, null, false, component);
  }

  public static ActivitySwitchDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySwitchDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_switch_device; bind selects the binding class
    // from that layout id.
    return (ActivitySwitchDeviceBinding)bind(component, view, R.layout.activity_switch_device);
  }
}
