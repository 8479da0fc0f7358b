/*
 * Base binding type for the item_common_fragment_bc_warm layout. It holds final references to the
 * row's RelativeLayout, ShadowLayout and TextView, and keeps the bound BCWarmModel in a field that
 * subclasses fill through setM. Static inflate and bind methods return a concrete binding for that
 * layout. The overloads without a component pass DataBindingUtil's default component to the
 * overloads that take one, which hand this layout's id to ViewDataBinding.inflateInternal or to
 * the base bind.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;
import com.calderio.lotusecho.model.BCWarmModel;
import com.lihang.ShadowLayout;

public abstract class ItemCommonFragmentBcWarmBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final ShadowLayout shadow;

  @NonNull
  public final TextView tvMic;

  /**
   * Holds the model last passed to setM; getM returns it, and it stays null until a model is set.
   */
  @Bindable
  protected BCWarmModel mM;

  protected ItemCommonFragmentBcWarmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlItem, ShadowLayout shadow, TextView tvMic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlItem = rlItem;
    this.shadow = shadow;
    this.tvMic = tvMic;
  }

  /**
   * Implementations must store the model in mM and schedule a rebind so tvMic picks up the model's
   * data.
   */
  public abstract void setM(@Nullable BCWarmModel m);

  @Nullable
  public BCWarmModel getM() {
    return mM;
  }

  @NonNull
  public static ItemCommonFragmentBcWarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonFragmentBcWarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // the layout parameters.
    return ViewDataBinding.<ItemCommonFragmentBcWarmBinding>inflateInternal(inflater, R.layout.item_common_fragment_bc_warm, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonFragmentBcWarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonFragmentBcWarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommonFragmentBcWarmBinding>inflateInternal(inflater, R.layout.item_common_fragment_bc_warm, null, false, component);
  }

  public static ItemCommonFragmentBcWarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommonFragmentBcWarmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding for this layout id, and the result is cast to this type.
    return (ItemCommonFragmentBcWarmBinding)bind(component, view, R.layout.item_common_fragment_bc_warm);
  }
}
