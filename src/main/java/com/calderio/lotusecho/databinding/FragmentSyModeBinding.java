/*
 * Gives typed access to fragment_sy_mode: a nested binding for the included speed-and-brightness
 * layout, a SlidingTabLayout and a CustomViewPage. Inflate overloads go through
 * ViewDataBinding.inflateInternal with R.layout.fragment_sy_mode, and bind overloads go through
 * ViewDataBinding.bind. Overloads without a component use DataBindingUtil.getDefaultComponent().
 * The fields are final and are assigned once by the protected constructor from the subclass's
 * mapped views.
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
import com.calderio.lotusecho.view.CustomViewPage;
import com.flyco.tablayout.SlidingTabLayout;

public abstract class FragmentSyModeBinding extends ViewDataBinding {
  @NonNull
  public final IncludeCommonItemSpeedAndBrightnessBinding include;

  @NonNull
  public final SlidingTabLayout stlTab;

  @NonNull
  public final CustomViewPage vpFragment;

  protected FragmentSyModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeCommonItemSpeedAndBrightnessBinding include, SlidingTabLayout stlTab,
      CustomViewPage vpFragment) {
    // FragmentSyModeBindingImpl passes 1 here, since the include is its single tracked local
    // field.
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.stlTab = stlTab;
    this.vpFragment = vpFragment;
  }

  @NonNull
  public static FragmentSyModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout parameters; with true the inflated
    // view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSyModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSyModeBinding>inflateInternal(inflater, R.layout.fragment_sy_mode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSyModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSyModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false: the layout is inflated detached, with no parent layout parameters.
    return ViewDataBinding.<FragmentSyModeBinding>inflateInternal(inflater, R.layout.fragment_sy_mode, null, false, component);
  }

  public static FragmentSyModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentSyModeBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's ViewDataBinding result to this class.
    return (FragmentSyModeBinding)bind(component, view, R.layout.fragment_sy_mode);
  }
}
