/*
 * Wraps the share-to-other-apps screen's one RecyclerView and provides static inflate and bind
 * entry points. Inflation delegates to ViewDataBinding.inflateInternal with
 * R.layout.activity_other_app_share, attached to a parent or not. Binding hands an existing root
 * to the protected bind lookup and casts the result. The public overloads without a component use
 * DataBindingUtil's default one.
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
 * Views of R.layout.activity_other_app_share. The list of other apps to share with.
 */
public abstract class ActivityOtherAppShareBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  /**
   * rvList is final and set only here from the subclass's slot array.
   */
  protected ActivityOtherAppShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
  }

  @NonNull
  public static ActivityOtherAppShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view joins root; otherwise root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtherAppShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOtherAppShareBinding>inflateInternal(inflater, R.layout.activity_other_app_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOtherAppShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtherAppShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOtherAppShareBinding>inflateInternal(inflater, R.layout.activity_other_app_share, null, false, component);
  }

  public static ActivityOtherAppShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtherAppShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or builds the binding for view under this layout and casts it.
    return (ActivityOtherAppShareBinding)bind(component, view, R.layout.activity_other_app_share);
  }
}
