/*
 * Typed handle for the write-screen head row, which consists of one text view held in a final
 * field. The static factories cover two cases: inflate creates the layout from its resource id,
 * optionally under a parent, and bind wraps a view that already exists. Each overload without a
 * component argument passes the default component to a deprecated overload that takes one.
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

public abstract class ItemCommonWriteHeadBinding extends ViewDataBinding {
  @NonNull
  public final TextView item;

  /**
   * The subclass passes its root text view here, so item and the root are the same view.
   */
  protected ItemCommonWriteHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView item) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
  }

  @NonNull
  public static ItemCommonWriteHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonWriteHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommonWriteHeadBinding>inflateInternal(inflater, R.layout.item_common_write_head, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonWriteHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonWriteHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null parent and attachToRoot set to false.
    return ViewDataBinding.<ItemCommonWriteHeadBinding>inflateInternal(inflater, R.layout.item_common_write_head, null, false, component);
  }

  public static ItemCommonWriteHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommonWriteHeadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCommonWriteHeadBinding)bind(component, view, R.layout.item_common_write_head);
  }
}
