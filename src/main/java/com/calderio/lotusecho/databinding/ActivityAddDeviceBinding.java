/*
 * Declares the add-device screen's one reachable view, a RecyclerView, and the static factories
 * for its binding. Every inflate overload without a component argument supplies DataBindingUtil's
 * default component and forwards to the matching overload, which calls inflateInternal with
 * R.layout.activity_add_device; bind works the same way for a view already inflated from that
 * layout.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calderio.lotusecho.R;

/**
 * Views of R.layout.activity_add_device. The list of lamps found nearby, to pick from.
 */
public abstract class ActivityAddDeviceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDevice;

  protected ActivityAddDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDevice = rvDevice;
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddDeviceBinding>inflateInternal(inflater, R.layout.activity_add_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root's layout parameters are not applied against a
    // container, and the caller must add getRoot() to a view tree itself.
    return ViewDataBinding.<ActivityAddDeviceBinding>inflateInternal(inflater, R.layout.activity_add_device, null, false, component);
  }

  public static ActivityAddDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this binding class, so the view must come from
    // this layout.
    return (ActivityAddDeviceBinding)bind(component, view, R.layout.activity_add_device);
  }
}
