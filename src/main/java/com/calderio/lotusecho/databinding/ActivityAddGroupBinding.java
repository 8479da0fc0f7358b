/*
 * Declares the add-group screen's one reachable view, a RecyclerView, and the static factories
 * that inflate R.layout.activity_add_group or bind an existing view from it. The overloads without
 * a component fill in DataBindingUtil's default component, and only the component overloads call
 * into ViewDataBinding.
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

/**
 * Views of R.layout.activity_add_group. The list of lamps to put in a group.
 */
public abstract class ActivityAddGroupBinding extends ViewDataBinding {
  /**
   * Filled once by the subclass from mapped slot 0 and never reassigned.
   */
  @NonNull
  public final RecyclerView rvGroup;

  protected ActivityAddGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGroup = rvGroup;
  }

  @NonNull
  public static ActivityAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only takes effect with a non-null root; with root null the binding's view is
    // left detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddGroupBinding>inflateInternal(inflater, R.layout.activity_add_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddGroupBinding>inflateInternal(inflater, R.layout.activity_add_group, null, false, component);
  }

  public static ActivityAddGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root inflated from this layout, so that the layout id picks the
    // binding class the cast expects.
    return (ActivityAddGroupBinding)bind(component, view, R.layout.activity_add_group);
  }
}
