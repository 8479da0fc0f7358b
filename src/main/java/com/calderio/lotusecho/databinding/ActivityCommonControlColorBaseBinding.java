/*
 * Exposes the views of the activity_common_control_color_base layout as final, non-null fields. It
 * also offers static factories that either inflate that layout or attach to a view already
 * inflated from it. Each overload without a component argument passes DataBindingUtil's default
 * component to the matching deprecated overload, and only those deprecated overloads reach
 * ViewDataBinding. A subclass finds the views and passes them through the protected constructor,
 * which stores each one once.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;
import com.calderio.lotusecho.view.blur.BlurredView;

public abstract class ActivityCommonControlColorBaseBinding extends ViewDataBinding {
  @NonNull
  public final BlurredView blurredView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flToolbar;

  /**
   * This is a child binding for the nested toolbar layout rather than a plain view; the toolbar's
   * own views are reached through its fields.
   */
  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RelativeLayout llCommon;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding as the number of tracked observables; the
   * subclass passes 1, for the toolbar binding.
   */
  protected ActivityCommonControlColorBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BlurredView blurredView, FrameLayout flContainer,
      FrameLayout flToolbar, IncludeToolbarBinding includeToolbar, ImageView ivImg,
      RelativeLayout llCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurredView = blurredView;
    this.flContainer = flContainer;
    this.flToolbar = flToolbar;
    this.includeToolbar = includeToolbar;
    this.ivImg = ivImg;
    this.llCommon = llCommon;
  }

  @NonNull
  public static ActivityCommonControlColorBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new root is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonControlColorBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonControlColorBaseBinding>inflateInternal(inflater, R.layout.activity_common_control_color_base, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonControlColorBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonControlColorBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no layout parameters from a container and the
    // caller must add it to one.
    return ViewDataBinding.<ActivityCommonControlColorBaseBinding>inflateInternal(inflater, R.layout.activity_common_control_color_base, null, false, component);
  }

  public static ActivityCommonControlColorBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonControlColorBaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCommonControlColorBaseBinding)bind(component, view, R.layout.activity_common_control_color_base);
  }
}
