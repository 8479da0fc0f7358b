/*
 * Declares the built-in background screen's one reachable view, a RecyclerView, and the static
 * ways to get its binding: four inflate overloads and two bind overloads for
 * R.layout.activity_built_in_background. The overloads without a component argument add
 * DataBindingUtil's default component and delegate; the others call ViewDataBinding's
 * inflateInternal or bind with the layout id.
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
 * Views of R.layout.activity_built_in_background. The grid of built-in background pictures.
 */
public abstract class ActivityBuiltInBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvBuiltIn;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; it passes 0.
   */
  protected ActivityBuiltInBackgroundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvBuiltIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBuiltIn = rvBuiltIn;
  }

  @NonNull
  public static ActivityBuiltInBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuiltInBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBuiltInBackgroundBinding>inflateInternal(inflater, R.layout.activity_built_in_background, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBuiltInBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuiltInBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout parameters are not resolved and nothing is
    // attached.
    return ViewDataBinding.<ActivityBuiltInBackgroundBinding>inflateInternal(inflater, R.layout.activity_built_in_background, null, false, component);
  }

  public static ActivityBuiltInBackgroundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBuiltInBackgroundBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding class; the cast depends on the view coming
    // from this layout.
    return (ActivityBuiltInBackgroundBinding)bind(component, view, R.layout.activity_built_in_background);
  }
}
