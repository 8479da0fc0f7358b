/*
 * Gives typed access to the views of the include_toolbar layout: three ImageViews, a TextView and
 * an AppCompatTextView, a LinearLayout, a RelativeLayout and a plain View. Static factories
 * inflate that layout or bind an existing tree, each ending in ViewDataBinding.inflateInternal or
 * the inherited bind with R.layout.include_toolbar. They return a subclass instance, whose
 * constructor fills the final fields once.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;

public abstract class IncludeToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivSubRight;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView tvRight;

  /**
   * tvTitle is typed AppCompatTextView while tvRight is a plain TextView, so the methods reachable
   * on each differ.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * This field is typed only as View, so nothing beyond View's own methods is reachable without a
   * cast.
   */
  @NonNull
  public final View viewTopLine;

  /**
   * Arguments are in alphabetical field order, but the subclass takes them from different slots.
   * For example, llToolbar comes from slot 0 and ivLeft from slot 2.
   */
  protected IncludeToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLeft, ImageView ivRight, ImageView ivSubRight, LinearLayout llToolbar,
      RelativeLayout rlToolbar, TextView tvRight, AppCompatTextView tvTitle, View viewTopLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivSubRight = ivSubRight;
    this.llToolbar = llToolbar;
    this.rlToolbar = rlToolbar;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.viewTopLine = viewTopLine;
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.include_toolbar; root and attachToRoot act as in LayoutInflater.inflate.
    return ((IncludeToolbarBinding)ViewDataBinding.<IncludeToolbarBinding>inflateInternal(inflater, R.layout.include_toolbar, root, attachToRoot, component));
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false for attach, so the returned root is detached until the caller
    // adds it.
    return ((IncludeToolbarBinding)ViewDataBinding.<IncludeToolbarBinding>inflateInternal(inflater, R.layout.include_toolbar, null, false, component));
  }

  @NonNull
  public static IncludeToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static IncludeToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed must be the root of include_toolbar, the layout id given here.
    return (IncludeToolbarBinding)bind(component, view, R.layout.include_toolbar);
  }
}
