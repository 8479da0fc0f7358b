/*
 * Declares the binding type for the item_cf_palette_color_block layout. It exposes three
 * ImageViews, the RelativeLayout root and the ShadowLayout as public final fields. It has no
 * bindable variable, so callers reach the views only through these fields. The inflate and bind
 * overloads each end in one ViewDataBinding call with this layout id. Overloads without a
 * component argument use the default binding component.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;
import com.calderio.lotusecho.view.ShadowLayout;

public abstract class ItemCfPaletteColorBlockBinding extends ViewDataBinding {
  public final ImageView ivAdd;

  public final ImageView ivInner;

  public final ImageView ivOuter;

  public final RelativeLayout rlItem;

  public final ShadowLayout sdlBlock;

  /**
   * The subclass passes views out of its mapped array in this parameter order, so the order here
   * must match its casts.
   */
  protected ItemCfPaletteColorBlockBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAdd, ImageView ivInner, ImageView ivOuter,
      RelativeLayout rlItem, ShadowLayout sdlBlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.ivInner = ivInner;
    this.ivOuter = ivOuter;
    this.rlItem = rlItem;
    this.sdlBlock = sdlBlock;
  }

  public static ItemCfPaletteColorBlockBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCfPaletteColorBlockBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout params; with true, the view is also added
    // to root.
    return ViewDataBinding.<ItemCfPaletteColorBlockBinding>inflateInternal(inflater, R.layout.item_cf_palette_color_block, root, attachToRoot, component);
  }

  public static ItemCfPaletteColorBlockBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCfPaletteColorBlockBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes no parent: the view is neither attached nor given parent layout params.
    return ViewDataBinding.<ItemCfPaletteColorBlockBinding>inflateInternal(inflater, R.layout.item_cf_palette_color_block, null, false, component);
  }

  public static ItemCfPaletteColorBlockBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCfPaletteColorBlockBinding bind(View view,
      Object component) {
    // The cast holds because the layout id picks this layout's binding class.
    return (ItemCfPaletteColorBlockBinding)bind(component, view, R.layout.item_cf_palette_color_block);
  }
}
