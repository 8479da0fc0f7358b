/*
 * Exposes the views of the activity_copper_wire layout as final, non-null fields, including a
 * child binding for the included copper-wire tab layout. It also offers static factories to
 * inflate the layout or bind a view already inflated from it. Overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated overloads, and only those
 * call ViewDataBinding. The protected constructor stores each view once.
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

public abstract class ActivityCopperWireBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  /**
   * This is a child binding for the included tab layout rather than a view; that layout's own
   * views are reached through its fields.
   */
  @NonNull
  public final IncludeCopperWireTabLayoutBinding include;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final ShadowLayout sdlClose;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged as the number of tracked observables.
   */
  protected ActivityCopperWireBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, IncludeCopperWireTabLayoutBinding include, ImageView ivCover,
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
  public static ActivityCopperWireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new root is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCopperWireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCopperWireBinding>inflateInternal(inflater, R.layout.activity_copper_wire, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCopperWireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCopperWireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root to a container.
    return ViewDataBinding.<ActivityCopperWireBinding>inflateInternal(inflater, R.layout.activity_copper_wire, null, false, component);
  }

  public static ActivityCopperWireBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCopperWireBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCopperWireBinding)bind(component, view, R.layout.activity_copper_wire);
  }
}
