/*
 * Exposes the mode fragment layout's LinearLayout and two RecyclerViews as final fields, with
 * static factories that inflate R.layout.fragment_bc_mode or bind an existing view. The overloads
 * without a component fill in DataBindingUtil's default and delegate to the deprecated forms,
 * which call ViewDataBinding. A concrete subclass supplies the views through the protected
 * constructor.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calderio.lotusecho.R;

public abstract class FragmentBcModeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCommon;

  @NonNull
  public final RecyclerView rvColorful;

  @NonNull
  public final RecyclerView rvWay2;

  /**
   * The views arrive already located, in the alphabetical order of the field names.
   */
  protected FragmentBcModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCommon, RecyclerView rvColorful, RecyclerView rvWay2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCommon = llCommon;
    this.rvColorful = rvColorful;
    this.rvWay2 = rvWay2;
  }

  @NonNull
  public static FragmentBcModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBcModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params and the root is not attached.
    return ViewDataBinding.<FragmentBcModeBinding>inflateInternal(inflater, R.layout.fragment_bc_mode, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentBcModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBcModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the caller adds the root to a container.
    return ViewDataBinding.<FragmentBcModeBinding>inflateInternal(inflater, R.layout.fragment_bc_mode, null, false, component);
  }

  @NonNull
  public static FragmentBcModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBcModeBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only when view is the root of this layout.
    return (FragmentBcModeBinding)bind(component, view, R.layout.fragment_bc_mode);
  }
}
