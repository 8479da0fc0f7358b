/*
 * Declares the colourful screen's views that callers reach, including the binding of an included
 * tab layout, and the static ways to inflate R.layout.activity_colorful or bind a view from it.
 * The constructor stores each reference once; the inflate and bind overloads without a component
 * add DataBindingUtil's default one and forward to the overloads that call ViewDataBinding.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;
import com.lihang.ShadowLayout;

/**
 * Views of R.layout.activity_colorful. Colourful lamp control screen: tab content, tab bar and
 * power button.
 */
public abstract class ActivityColorfulBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  /**
   * Holds the binding of the included tab layout, typed IncludeColorfulTabLayoutBinding; its views
   * are reached through its own fields or getRoot(), not directly from here.
   */
  @NonNull
  public final IncludeColorfulTabLayoutBinding include;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final ShadowLayout sdlClose;

  /**
   * Subclasses must pass the views in this parameter order; a change to this signature has to be
   * mirrored in every call.
   */
  protected ActivityColorfulBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, IncludeColorfulTabLayoutBinding include, ImageView ivCover,
      ImageView ivLight, LinearLayout llBtn, ShadowLayout sdlClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.include = include;
    this.ivCover = ivCover;
    this.ivLight = ivLight;
    this.llBtn = llBtn;
    this.sdlClose = sdlClose;
  }

  @NonNull
  public static ActivityColorfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityColorfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityColorfulBinding>inflateInternal(inflater, R.layout.activity_colorful, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityColorfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityColorfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent is given, so the root's layout parameters are not applied and
    // the caller attaches getRoot().
    return ViewDataBinding.<ActivityColorfulBinding>inflateInternal(inflater, R.layout.activity_colorful, null, false, component);
  }

  public static ActivityColorfulBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityColorfulBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from this layout, since the layout id decides which binding the cast
    // receives.
    return (ActivityColorfulBinding)bind(component, view, R.layout.activity_colorful);
  }
}
