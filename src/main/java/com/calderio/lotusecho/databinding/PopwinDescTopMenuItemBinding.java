/*
 * Gives typed access to the two LinearLayouts of the popwin_desc_top_menu_item layout, llAddDevice
 * and llAddGroup, with no model variable. The constructor stores the two views as given. The
 * static inflate and bind overloads route to ViewDataBinding with
 * R.layout.popwin_desc_top_menu_item, using DataBindingUtil.getDefaultComponent() when no
 * component is passed.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;

public abstract class PopwinDescTopMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAddDevice;

  @NonNull
  public final LinearLayout llAddGroup;

  /**
   * Both views are stored once here; the fields are final and never reassigned.
   */
  protected PopwinDescTopMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAddDevice, LinearLayout llAddGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAddDevice = llAddDevice;
    this.llAddGroup = llAddGroup;
  }

  @NonNull
  public static PopwinDescTopMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopwinDescTopMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopwinDescTopMenuItemBinding>inflateInternal(inflater, R.layout.popwin_desc_top_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static PopwinDescTopMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopwinDescTopMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root has no container layout parameters until it is
    // added.
    return ViewDataBinding.<PopwinDescTopMenuItemBinding>inflateInternal(inflater, R.layout.popwin_desc_top_menu_item, null, false, component);
  }

  public static PopwinDescTopMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopwinDescTopMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a popwin_desc_top_menu_item layout.
    return (PopwinDescTopMenuItemBinding)bind(component, view, R.layout.popwin_desc_top_menu_item);
  }
}
