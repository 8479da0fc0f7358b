/*
 * Base binding type for the item_common_fragment_copper_wire_mode_list layout, which exposes its
 * RecyclerView as rvMode and carries no bound model. The inflate and bind overloads without a
 * component fill in DataBindingUtil's default component and forward to the overloads that take
 * one. Those overloads pass this layout's id to ViewDataBinding.inflateInternal or to the base
 * bind.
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

public abstract class ItemCommonFragmentCopperWireModeListBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; nothing in this binding sets an adapter or a layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvMode;

  protected ItemCommonFragmentCopperWireModeListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMode = rvMode;
  }

  @NonNull
  public static ItemCommonFragmentCopperWireModeListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonFragmentCopperWireModeListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only shapes its
    // layout parameters.
    return ViewDataBinding.<ItemCommonFragmentCopperWireModeListBinding>inflateInternal(inflater, R.layout.item_common_fragment_copper_wire_mode_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonFragmentCopperWireModeListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonFragmentCopperWireModeListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated view is returned unattached and gets no layout parameters from
    // a container.
    return ViewDataBinding.<ItemCommonFragmentCopperWireModeListBinding>inflateInternal(inflater, R.layout.item_common_fragment_copper_wire_mode_list, null, false, component);
  }

  public static ItemCommonFragmentCopperWireModeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommonFragmentCopperWireModeListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding for this layout id, and the result is cast to this type.
    return (ItemCommonFragmentCopperWireModeListBinding)bind(component, view, R.layout.item_common_fragment_copper_wire_mode_list);
  }
}
