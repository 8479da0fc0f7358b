/*
 * Gives typed access to the views of the item_switch_device layout and to the SwitchDeviceModel
 * shown in it. The constructor stores six views the subclass has already located, and mM holds the
 * current model behind getM. The inflate overloads all end in ViewDataBinding.inflateInternal with
 * that layout id, and the bind overloads wrap an existing view. The overloads without a component
 * use DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;
import com.calderio.lotusecho.model.SwitchDeviceModel;

public abstract class ItemSwitchDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout rlCheck;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLineS;

  /**
   * Null until setM is called, so getM can return null.
   */
  @Bindable
  protected SwitchDeviceModel mM;

  /**
   * The subclass passes 1 for _localFieldCount, for the single watched model.
   */
  protected ItemSwitchDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCheck, LinearLayout llItem, LinearLayout llName, LinearLayout rlCheck,
      TextView tvHint, TextView tvLineS) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.llItem = llItem;
    this.llName = llName;
    this.rlCheck = rlCheck;
    this.tvHint = tvHint;
    this.tvLineS = tvLineS;
  }

  /**
   * The implementation stores the model, watches it for changes and schedules a rebind of the
   * check image and both texts.
   */
  public abstract void setM(@Nullable SwitchDeviceModel m);

  @Nullable
  public SwitchDeviceModel getM() {
    return mM;
  }

  @NonNull
  public static ItemSwitchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSwitchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSwitchDeviceBinding>inflateInternal(inflater, R.layout.item_switch_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSwitchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSwitchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no container layout parameters until the caller
    // adds it.
    return ViewDataBinding.<ItemSwitchDeviceBinding>inflateInternal(inflater, R.layout.item_switch_device, null, false, component);
  }

  public static ItemSwitchDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSwitchDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_switch_device layout.
    return (ItemSwitchDeviceBinding)bind(component, view, R.layout.item_switch_device);
  }
}
