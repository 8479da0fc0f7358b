/*
 * Typed handle for a palette colour-block item: an item container with outer, inner and colour
 * images, plus a separate add container with its own icon. The fields are final and are assigned
 * once from the views the subclass maps. The static inflate and bind overloads either create the
 * layout or wrap an existing view. Each short form supplies the default component and forwards to
 * a deprecated form that names the layout id.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;

public abstract class ItemCommonPaletteColorBlockBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivColor;

  @NonNull
  public final ImageView ivInner;

  @NonNull
  public final ImageView ivOuter;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final RelativeLayout rlItem;

  /**
   * Argument order must match the subclass's casts of the mapped array: add icon, colour, inner,
   * outer, add container, then the item container.
   */
  protected ItemCommonPaletteColorBlockBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull ImageView ivAdd, @NonNull ImageView ivColor,
      @NonNull ImageView ivInner, @NonNull ImageView ivOuter, @NonNull RelativeLayout rlAdd,
      @NonNull RelativeLayout rlItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.ivColor = ivColor;
    this.ivInner = ivInner;
    this.ivOuter = ivOuter;
    this.rlAdd = rlAdd;
    this.rlItem = rlItem;
  }

  @NonNull
  public static ItemCommonPaletteColorBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonPaletteColorBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommonPaletteColorBlockBinding>inflateInternal(inflater, R.layout.item_common_palette_color_block, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonPaletteColorBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonPaletteColorBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params from the XML are not applied until the root is
    // added somewhere.
    return ViewDataBinding.<ItemCommonPaletteColorBlockBinding>inflateInternal(inflater, R.layout.item_common_palette_color_block, null, false, component);
  }

  public static ItemCommonPaletteColorBlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommonPaletteColorBlockBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemCommonPaletteColorBlockBinding)bind(component, view, R.layout.item_common_palette_color_block);
  }
}
