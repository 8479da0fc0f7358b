/*
 * Declares typed handles to the bottom list dialog layout's RecyclerView, TextView and a plain
 * View, along with static factories that either inflate R.layout.dialog_common_bottom_list_dialog
 * or bind a view that has already been inflated. The non-deprecated overloads supply
 * DataBindingUtil's default component and delegate to the deprecated forms, which do the work
 * through ViewDataBinding. A concrete subclass passes in the views it has found through the
 * protected constructor, and the final fields never change after that.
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
import androidx.recyclerview.widget.RecyclerView;

import com.calderio.lotusecho.R;

public abstract class DialogCommonBottomListDialogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvDefine;

  @NonNull
  public final View viewLine;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * must already have been looked up in the inflated layout.
   */
  protected DialogCommonBottomListDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvList, TextView tvDefine, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.tvDefine = tvDefine;
    this.viewLine = viewLine;
  }

  @NonNull
  public static DialogCommonBottomListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component so callers don't have to supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonBottomListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent set to false, parent only supplies layout params and the root is not
    // added to it.
    return ViewDataBinding.<DialogCommonBottomListDialogBinding>inflateInternal(inflater, R.layout.dialog_common_bottom_list_dialog, parent, attachToParent, component);
  }

  @NonNull
  public static DialogCommonBottomListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonBottomListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<DialogCommonBottomListDialogBinding>inflateInternal(inflater, R.layout.dialog_common_bottom_list_dialog, null, false, component);
  }

  @NonNull
  public static DialogCommonBottomListDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonBottomListDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of this layout.
    return (DialogCommonBottomListDialogBinding)bind(component, view, R.layout.dialog_common_bottom_list_dialog);
  }
}
