/*
 * Declares the binding type for the item_common_add_device_checked layout. It holds five views as
 * public final fields and a bindable CommonAddCheckModel variable m. The subclass implements setM
 * and copies the model's checked state, name and detail into ivCheck, tvName and tvCountDown. The
 * static inflate and bind overloads each end in one ViewDataBinding call with this layout id.
 * Overloads without a component argument use the default binding component.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;
import com.calderio.lotusecho.model.CommonAddCheckModel;

public abstract class ItemCommonAddDeviceCheckedBinding extends ViewDataBinding {
  public final RelativeLayout itemCheck;

  public final ImageView ivCheck;

  public final ImageView ivSingle;

  public final TextView tvCountDown;

  public final TextView tvName;

  @Bindable
  protected CommonAddCheckModel mM;

  /**
   * The subclass casts its mapped slots in this parameter order, so a reordering here must be
   * matched there.
   */
  protected ItemCommonAddDeviceCheckedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout itemCheck, ImageView ivCheck, ImageView ivSingle,
      TextView tvCountDown, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCheck = itemCheck;
    this.ivCheck = ivCheck;
    this.ivSingle = ivSingle;
    this.tvCountDown = tvCountDown;
    this.tvName = tvName;
  }

  /**
   * Implementations also observe the model, so later whole-model changes update the views.
   */
  public abstract void setM(CommonAddCheckModel m);

  public CommonAddCheckModel getM() {
    return mM;
  }

  public static ItemCommonAddDeviceCheckedBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommonAddDeviceCheckedBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout params; with true, the view is also added
    // to root.
    return ViewDataBinding.<ItemCommonAddDeviceCheckedBinding>inflateInternal(inflater, R.layout.item_common_add_device_checked, root, attachToRoot, component);
  }

  public static ItemCommonAddDeviceCheckedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommonAddDeviceCheckedBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes no parent, so the view is not attached and gets no parent layout params.
    return ViewDataBinding.<ItemCommonAddDeviceCheckedBinding>inflateInternal(inflater, R.layout.item_common_add_device_checked, null, false, component);
  }

  public static ItemCommonAddDeviceCheckedBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommonAddDeviceCheckedBinding bind(View view,
      Object component) {
    // The cast holds because the layout id picks this layout's binding class.
    return (ItemCommonAddDeviceCheckedBinding)bind(component, view, R.layout.item_common_add_device_checked);
  }
}
