/*
 * Base binding type for the item_common_fragment_scene layout. It holds final references to two
 * ImageViews, the row RelativeLayout, a ShadowLayout and a TextView, plus a CommonSceneModel field
 * that subclasses fill through setM. Static inflate and bind methods create or attach a concrete
 * binding for this layout. The forms without a component forward DataBindingUtil's default
 * component to the forms that take one.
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
import com.calderio.lotusecho.model.CommonSceneModel;
import com.lihang.ShadowLayout;

public abstract class ItemCommonFragmentSceneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final ShadowLayout shadow;

  @NonNull
  public final TextView tvMic;

  /**
   * getM returns this field, which is null until setM supplies a model.
   */
  @Bindable
  protected CommonSceneModel mM;

  protected ItemCommonFragmentSceneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBg, ImageView ivImg, RelativeLayout rlItem,
      ShadowLayout shadow, TextView tvMic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivImg = ivImg;
    this.rlItem = rlItem;
    this.shadow = shadow;
    this.tvMic = tvMic;
  }

  /**
   * Implementations store the model in mM and schedule a rebind.
   */
  public abstract void setM(@Nullable CommonSceneModel m);

  @Nullable
  public CommonSceneModel getM() {
    return mM;
  }

  @NonNull
  public static ItemCommonFragmentSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonFragmentSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters.
    return ViewDataBinding.<ItemCommonFragmentSceneBinding>inflateInternal(inflater, R.layout.item_common_fragment_scene, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonFragmentSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonFragmentSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the view is returned unattached.
    return ViewDataBinding.<ItemCommonFragmentSceneBinding>inflateInternal(inflater, R.layout.item_common_fragment_scene, null, false, component);
  }

  public static ItemCommonFragmentSceneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommonFragmentSceneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding for this layout id, and the cast gives this type.
    return (ItemCommonFragmentSceneBinding)bind(component, view, R.layout.item_common_fragment_scene);
  }
}
