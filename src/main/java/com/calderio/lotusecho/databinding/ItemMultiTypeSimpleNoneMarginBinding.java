/*
 * View holder for the item_multi_type_simple_none_margin layout. It exposes the root
 * RelativeLayout item, five ImageViews and the tvName TextView as final fields and declares no
 * layout variables, so callers set view content directly. Instances are created through the
 * inflate overloads, which pass this layout's id to ViewDataBinding.inflateInternal, or through
 * bind on an existing root view. Overloads lacking a component argument fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;

public abstract class ItemMultiTypeSimpleNoneMarginBinding extends ViewDataBinding {
  /**
   * The root of the layout, as the concrete class takes it from slot 0.
   */
  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final ImageView ivConnect;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivGroup;

  @NonNull
  public final ImageView ivSingle;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final TextView tvName;

  /**
   * The order of the view parameters here fixes the order in which the concrete class must pass
   * its array slots.
   */
  protected ItemMultiTypeSimpleNoneMarginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout item, ImageView ivConnect, ImageView ivEdit,
      ImageView ivGroup, ImageView ivSingle, ImageView ivSwitch, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.ivConnect = ivConnect;
    this.ivEdit = ivEdit;
    this.ivGroup = ivGroup;
    this.ivSingle = ivSingle;
    this.ivSwitch = ivSwitch;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemMultiTypeSimpleNoneMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the result to root immediately; false only borrows root's layout
    // parameters when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMultiTypeSimpleNoneMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMultiTypeSimpleNoneMarginBinding>inflateInternal(inflater, R.layout.item_multi_type_simple_none_margin, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMultiTypeSimpleNoneMarginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMultiTypeSimpleNoneMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, leaving placement to the caller.
    return ViewDataBinding.<ItemMultiTypeSimpleNoneMarginBinding>inflateInternal(inflater, R.layout.item_multi_type_simple_none_margin, null, false, component);
  }

  public static ItemMultiTypeSimpleNoneMarginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMultiTypeSimpleNoneMarginBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of this layout's inflation, because the result is cast to this type.
    return (ItemMultiTypeSimpleNoneMarginBinding)bind(component, view, R.layout.item_multi_type_simple_none_margin);
  }
}
