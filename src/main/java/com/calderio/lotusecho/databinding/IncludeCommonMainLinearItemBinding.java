/*
 * Holds typed references to the seven views of the include_common_main_linear_item layout, and
 * offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * this layout id, so the concrete subclass for that id is the one that fills the fields. Overloads
 * that take no component pass DataBindingUtil's default component.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;

/**
 * Views of R.layout.include_common_main_linear_item. One lamp or group row of the home list.
 */
public abstract class IncludeCommonMainLinearItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final ImageView ivConnect;

  @NonNull
  public final ImageView ivGroup;

  @NonNull
  public final ImageView ivSingle;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout llCommon;

  @NonNull
  public final TextView tvName;

  /**
   * Receives views the subclass has already looked up. _localFieldCount is the number of
   * observable fields the subclass tracks, and it goes unchanged to ViewDataBinding.
   */
  protected IncludeCommonMainLinearItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout item, ImageView ivConnect, ImageView ivGroup,
      ImageView ivSingle, ImageView ivSwitch, LinearLayout llCommon, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.ivConnect = ivConnect;
    this.ivGroup = ivGroup;
    this.ivSingle = ivSingle;
    this.ivSwitch = ivSwitch;
    this.llCommon = llCommon;
    this.tvName = tvName;
  }

  @NonNull
  public static IncludeCommonMainLinearItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeCommonMainLinearItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root. With false, root only supplies
    // layout params, and it may be null.
    return ViewDataBinding.<IncludeCommonMainLinearItemBinding>inflateInternal(inflater, R.layout.include_common_main_linear_item, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeCommonMainLinearItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeCommonMainLinearItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row's root layout params are not resolved against any container
    // and the row is not attached.
    return ViewDataBinding.<IncludeCommonMainLinearItemBinding>inflateInternal(inflater, R.layout.include_common_main_linear_item, null, false, component);
  }

  public static IncludeCommonMainLinearItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeCommonMainLinearItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this same layout. The cast depends on the binding lookup for this
    // layout id returning this type.
    return (IncludeCommonMainLinearItemBinding)bind(component, view, R.layout.include_common_main_linear_item);
  }
}
