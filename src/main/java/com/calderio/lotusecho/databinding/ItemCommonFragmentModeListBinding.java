/*
 * Base binding type for the item_common_fragment_mode_list layout, which exposes a
 * PickerScrollView as psv and binds no model. The overloads without a component use
 * DataBindingUtil's default component and forward to the overloads that take one. Those overloads
 * hand the layout id to ViewDataBinding.inflateInternal or to the base bind.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;
import com.calderio.lotusecho.view.picker.PickerScrollView;

public abstract class ItemCommonFragmentModeListBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; nothing in this binding configures it.
   */
  @NonNull
  public final PickerScrollView psv;

  protected ItemCommonFragmentModeListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PickerScrollView psv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.psv = psv;
  }

  @NonNull
  public static ItemCommonFragmentModeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonFragmentModeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters.
    return ViewDataBinding.<ItemCommonFragmentModeListBinding>inflateInternal(inflater, R.layout.item_common_fragment_mode_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonFragmentModeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonFragmentModeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is not attached and gets no parent layout parameters.
    return ViewDataBinding.<ItemCommonFragmentModeListBinding>inflateInternal(inflater, R.layout.item_common_fragment_mode_list, null, false, component);
  }

  public static ItemCommonFragmentModeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommonFragmentModeListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding for this layout id, and the result is cast to this type.
    return (ItemCommonFragmentModeListBinding)bind(component, view, R.layout.item_common_fragment_mode_list);
  }
}
