/*
 * Typed handle for the head-row layout. It exposes the layout's single text view and offers static
 * factories that either inflate the layout or wrap a view that is already inflated. Each short
 * overload fills in the default binding component and delegates to a deprecated overload that
 * takes the component explicitly; that overload passes the layout id to the framework's inflate or
 * bind routine.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;

public abstract class ItemCommonHeadBinding extends ViewDataBinding {
  @NonNull
  public final TextView item;

  /**
   * The local field count goes straight to the framework, and the view comes from the subclass's
   * mapped array.
   */
  protected ItemCommonHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView item) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
  }

  @NonNull
  public static ItemCommonHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommonHeadBinding>inflateInternal(inflater, R.layout.item_common_head, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the root to a container
    // itself.
    return ViewDataBinding.<ItemCommonHeadBinding>inflateInternal(inflater, R.layout.item_common_head, null, false, component);
  }

  public static ItemCommonHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommonHeadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCommonHeadBinding)bind(component, view, R.layout.item_common_head);
  }
}
