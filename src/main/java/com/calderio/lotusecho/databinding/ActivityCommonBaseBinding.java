/*
 * Holds typed references to the views of the toolbar shell layout and offers static factories that
 * either inflate that layout or bind to a view already inflated from it. Each overload that takes
 * no component fills in DataBindingUtil.getDefaultComponent(). Inflation ends in inflateInternal
 * with R.layout.activity_common_base, and binding ends in the static ViewDataBinding.bind with the
 * same id. The final fields are set once, in the constructor.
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

/**
 * Views of R.layout.activity_common_base. Shell of the toolbar screens: background, toolbar and
 * content frame.
 */
public abstract class ActivityCommonBaseBinding extends ViewDataBinding {
  @NonNull
  public final BlurredView blurredView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flToolbar;

  /**
   * This is the binding of the included toolbar layout, not a plain view. It keeps its own views
   * and dirty state.
   */
  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RelativeLayout llCommon;

  /**
   * Parameters follow the alphabetical order of the field names. A subclass passes each view
   * already cast, together with its count of observed local fields.
   */
  protected ActivityCommonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurredView blurredView, FrameLayout flContainer, FrameLayout flToolbar,
      IncludeToolbarBinding includeToolbar, ImageView ivImg, RelativeLayout llCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurredView = blurredView;
    this.flContainer = flContainer;
    this.flToolbar = flToolbar;
    this.includeToolbar = includeToolbar;
    this.ivImg = ivImg;
    this.llCommon = llCommon;
  }

  @NonNull
  public static ActivityCommonBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent, if one is given, supplies layout params for the inflated root.
    return ViewDataBinding.<ActivityCommonBaseBinding>inflateInternal(inflater, R.layout.activity_common_base, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The caller must add the root view to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonBaseBinding>inflateInternal(inflater, R.layout.activity_common_base, null, false, component);
  }

  public static ActivityCommonBaseBinding bind(@NonNull View view) {
    // Use this for a view already inflated from this layout; the cast assumes the layout id
    // matches.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonBaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCommonBaseBinding)bind(component, view, R.layout.activity_common_base);
  }
}
