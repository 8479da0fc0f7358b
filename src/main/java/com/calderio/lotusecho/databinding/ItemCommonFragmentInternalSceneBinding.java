/*
 * Base binding type for the item_common_fragment_internal_scene layout. It holds final references
 * to the background ImageView, the row RelativeLayout, the ShadowLayout and the TextView, plus a
 * CommonInternalSceneModel field that subclasses set through setM. Static inflate and bind methods
 * build or attach a concrete binding for this layout. The forms without a component forward
 * DataBindingUtil's default component to the forms that take one.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;
import com.calderio.lotusecho.model.CommonInternalSceneModel;
import com.lihang.ShadowLayout;

public abstract class ItemCommonFragmentInternalSceneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final ShadowLayout shadow;

  @NonNull
  public final TextView tvMic;

  /**
   * Read by getM; this field stays null until setM runs with a model.
   */
  @Bindable
  protected CommonInternalSceneModel mM;

  protected ItemCommonFragmentInternalSceneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBg, RelativeLayout rlItem, ShadowLayout shadow,
      TextView tvMic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.rlItem = rlItem;
    this.shadow = shadow;
    this.tvMic = tvMic;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind; getM only reads the
   * stored field.
   */
  public abstract void setM(@Nullable CommonInternalSceneModel m);

  @Nullable
  public CommonInternalSceneModel getM() {
    return mM;
  }

  @NonNull
  public static ItemCommonFragmentInternalSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonFragmentInternalSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root; otherwise root only shapes its
    // layout parameters.
    return ViewDataBinding.<ItemCommonFragmentInternalSceneBinding>inflateInternal(inflater, R.layout.item_common_fragment_internal_scene, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonFragmentInternalSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonFragmentInternalSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is returned unattached.
    return ViewDataBinding.<ItemCommonFragmentInternalSceneBinding>inflateInternal(inflater, R.layout.item_common_fragment_internal_scene, null, false, component);
  }

  public static ItemCommonFragmentInternalSceneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommonFragmentInternalSceneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id through the base bind and casts it to this type.
    return (ItemCommonFragmentInternalSceneBinding)bind(component, view, R.layout.item_common_fragment_internal_scene);
  }
}
