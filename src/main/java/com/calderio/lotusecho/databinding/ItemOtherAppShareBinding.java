/*
 * Gives typed access to the views of the item_other_app_share layout and to the OtherAppShareModel
 * shown in it. The public final fields are filled once by the constructor from views the subclass
 * has already located, and mM holds the current model behind getM. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads wrap a view that is
 * already inflated. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
import com.calderio.lotusecho.model.OtherAppShareModel;

public abstract class ItemOtherAppShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout rlCheck;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvName;

  /**
   * Stays null until setM is called, and getM returns it as is, so callers must allow for null.
   */
  @Bindable
  protected OtherAppShareModel mM;

  /**
   * _localFieldCount tells the base class how many observable objects it watches;
   * ItemOtherAppShareBindingImpl passes 1, for the model.
   */
  protected ItemOtherAppShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, ImageView ivRightArrow, LinearLayout llItem, LinearLayout llName,
      LinearLayout rlCheck, TextView tvHint, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivRightArrow = ivRightArrow;
    this.llItem = llItem;
    this.llName = llName;
    this.rlCheck = rlCheck;
    this.tvHint = tvHint;
    this.tvName = tvName;
  }

  /**
   * The implementation stores the model, listens for its changes and schedules a rebind of the
   * name and hint texts.
   */
  public abstract void setM(@Nullable OtherAppShareModel m);

  @Nullable
  public OtherAppShareModel getM() {
    return mM;
  }

  @NonNull
  public static ItemOtherAppShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOtherAppShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOtherAppShareBinding>inflateInternal(inflater, R.layout.item_other_app_share, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOtherAppShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOtherAppShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOtherAppShareBinding>inflateInternal(inflater, R.layout.item_other_app_share, null, false, component);
  }

  public static ItemOtherAppShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOtherAppShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_other_app_share layout.
    return (ItemOtherAppShareBinding)bind(component, view, R.layout.item_other_app_share);
  }
}
