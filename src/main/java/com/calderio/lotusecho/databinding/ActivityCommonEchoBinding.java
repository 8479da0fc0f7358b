/*
 * Gives typed, non-null access to the views of the activity_common_echo layout, plus static
 * factories to inflate it or to bind a view already inflated from it. Every overload without a
 * component argument fills in DataBindingUtil's default component and forwards to the deprecated
 * overload that calls ViewDataBinding. The protected constructor receives each view from the
 * subclass and stores it in a final field, so the references stay fixed for the binding's
 * lifetime.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;
import com.lihang.ShadowLayout;

public abstract class ActivityCommonEchoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TextView idTvOpen;

  /**
   * This field is typed as AppCompatTextView, unlike the plain TextView idTvOpen, so
   * AppCompat-specific methods are reachable without a cast.
   */
  @NonNull
  public final AppCompatTextView idTvPermission;

  /**
   * This is the binding for the included colorful tab layout, not a view; the subclass forwards
   * invalidation, pending checks and the lifecycle owner to it.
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
  public final LinearLayout llToast;

  @NonNull
  public final ShadowLayout sdlClose;

  /**
   * The subclass passes 1 as _localFieldCount, for the included tab layout binding.
   */
  protected ActivityCommonEchoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, TextView idTvOpen, AppCompatTextView idTvPermission,
      IncludeColorfulTabLayoutBinding include, ImageView ivCover, ImageView ivLight,
      LinearLayout llBtn, LinearLayout llToast, ShadowLayout sdlClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.idTvOpen = idTvOpen;
    this.idTvPermission = idTvPermission;
    this.include = include;
    this.ivCover = ivCover;
    this.ivLight = ivLight;
    this.llBtn = llBtn;
    this.llToast = llToast;
    this.sdlClose = sdlClose;
  }

  @NonNull
  public static ActivityCommonEchoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonEchoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the return type; inflateInternal inflates
    // R.layout.activity_common_echo and returns the binding made for it.
    return ViewDataBinding.<ActivityCommonEchoBinding>inflateInternal(inflater, R.layout.activity_common_echo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonEchoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonEchoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonEchoBinding>inflateInternal(inflater, R.layout.activity_common_echo, null, false, component);
  }

  public static ActivityCommonEchoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonEchoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from activity_common_echo; the
    // cast narrows ViewDataBinding's result.
    return (ActivityCommonEchoBinding)bind(component, view, R.layout.activity_common_echo);
  }
}
