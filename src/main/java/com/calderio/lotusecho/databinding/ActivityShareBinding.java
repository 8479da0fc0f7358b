/*
 * Gives typed access to six views of the share screen: one row container and five text views
 * holding hints and labels. The static factories either inflate activity_share or bind to a root
 * already inflated from it. They pass the runtime's default binding component unless one is
 * supplied. The constructor just stores the views the runtime finds.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;

public abstract class ActivityShareBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llOr;

  @NonNull
  public final TextView tvAndroidHint;

  @NonNull
  public final TextView tvIosHint;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvOtherApp;

  @NonNull
  public final TextView tvShareHint;

  /**
   * Parameters arrive positionally from the concrete binding, so their order must stay in step
   * with it. Five of them share the TextView type, so a swap would still compile.
   */
  protected ActivityShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llOr, TextView tvAndroidHint, TextView tvIosHint, TextView tvOr,
      TextView tvOtherApp, TextView tvShareHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llOr = llOr;
    this.tvAndroidHint = tvAndroidHint;
    this.tvIosHint = tvIosHint;
    this.tvOr = tvOr;
    this.tvOtherApp = tvOtherApp;
    this.tvShareHint = tvShareHint;
  }

  /**
   * Uses the default component. attachToRoot decides whether the new view is added to root or root
   * only lends layout parameters.
   */
  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_share, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the view is created detached and the caller must place it.
   */
  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShareBinding>inflateInternal(inflater, R.layout.activity_share, null, false, component);
  }

  /**
   * Looks the binding up by the activity_share layout id, so the view must be the root of that
   * layout.
   */
  public static ActivityShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityShareBinding)bind(component, view, R.layout.activity_share);
  }
}
