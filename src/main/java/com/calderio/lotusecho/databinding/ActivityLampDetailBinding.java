/*
 * Holds the eight views of the lamp detail layout and offers static factories to inflate
 * R.layout.activity_lamp_detail or to bind to a view already inflated from it. Two relative-layout
 * rows are exposed, one for the icon and one for the name, together with their labels, images and
 * name text. Overloads without a component fill in DataBindingUtil.getDefaultComponent() before
 * reaching inflateInternal or ViewDataBinding.bind. Fields are set once, in the constructor.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;

/**
 * Views of R.layout.activity_lamp_detail. Icon and name of the current lamp.
 */
public abstract class ActivityLampDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ImageView ivRightArrow;

  /**
   * Row container for the icon; its label and image are exposed as separate fields.
   */
  @NonNull
  public final RelativeLayout rlIcon;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabel1;

  /**
   * The binding sets no text here; the value comes from code that holds this binding.
   */
  @NonNull
  public final TextView tvName;

  /**
   * The views arrive in alphabetical order of field names, and the subclass must cast its slots in
   * this same order.
   */
  protected ActivityLampDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImg, ImageView ivLabel, ImageView ivRightArrow, RelativeLayout rlIcon,
      RelativeLayout rlName, TextView tvLabel, TextView tvLabel1, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.ivLabel = ivLabel;
    this.ivRightArrow = ivRightArrow;
    this.rlIcon = rlIcon;
    this.rlName = rlName;
    this.tvLabel = tvLabel;
    this.tvLabel1 = tvLabel1;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivityLampDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLampDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_lamp_detail; a given parent supplies the root's layout params.
    return ViewDataBinding.<ActivityLampDetailBinding>inflateInternal(inflater, R.layout.activity_lamp_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLampDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller places the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLampDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Calls inflateInternal with null and false, which leaves the root detached.
    return ViewDataBinding.<ActivityLampDetailBinding>inflateInternal(inflater, R.layout.activity_lamp_detail, null, false, component);
  }

  public static ActivityLampDetailBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLampDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (ActivityLampDetailBinding)bind(component, view, R.layout.activity_lamp_detail);
  }
}
