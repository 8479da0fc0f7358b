/*
 * Binding for the share details layout, which exposes a single image view. The factory methods
 * inflate activity_share_details or bind to a root already inflated from it. They default to the
 * runtime's binding component when none is supplied. The constructor stores the image view the
 * runtime passes in.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;

public abstract class ActivityShareDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  /**
   * Takes the single view positionally from the concrete binding, after the runtime's own
   * arguments.
   */
  protected ActivityShareDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityShareDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_share_details, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the caller must attach the returned root view.
   */
  @NonNull
  public static ActivityShareDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShareDetailsBinding>inflateInternal(inflater, R.layout.activity_share_details, null, false, component);
  }

  /**
   * The view must be the root of an activity_share_details hierarchy, because the lookup uses that
   * layout id.
   */
  public static ActivityShareDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShareDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the runtime's general binding result to this class.
    return (ActivityShareDetailsBinding)bind(component, view, R.layout.activity_share_details);
  }
}
