/*
 * Binding for item_common_group that only exposes three views, found when the layout is inflated
 * or bound: the edit container llEdit, the SwipeMenuLayout around the row, and tvEdit. It declares
 * no bindable variable, so it has no setter and no model, and callers set text and listeners on
 * the views themselves. The inflate overloads all reach ViewDataBinding.inflateInternal with this
 * layout's id, and bind attaches to a view that is already inflated.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/**
 * Views of R.layout.item_common_group. Home list row with a swipe-out edit button.
 */
public abstract class ItemCommonGroupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final SwipeMenuLayout swipeMenu;

  @NonNull
  public final TextView tvEdit;

  /**
   * The generated subclass passes in the views it looked up, in this order.
   */
  protected ItemCommonGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llEdit, SwipeMenuLayout swipeMenu, TextView tvEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEdit = llEdit;
    this.swipeMenu = swipeMenu;
    this.tvEdit = tvEdit;
  }

  @NonNull
  public static ItemCommonGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root at once; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ItemCommonGroupBinding>inflateInternal(inflater, R.layout.item_common_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout params declared on the row's root are not applied.
    return ViewDataBinding.<ItemCommonGroupBinding>inflateInternal(inflater, R.layout.item_common_group, null, false, component);
  }

  public static ItemCommonGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommonGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup by this layout's id returning this layout's binding.
    return (ItemCommonGroupBinding)bind(component, view, R.layout.item_common_group);
  }
}
