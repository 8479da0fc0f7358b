/*
 * Gives typed access to the views of the item_bc_palette_color_block layout: an ImageView, a
 * ShadowLayout and two plain View fields. Static factories inflate
 * R.layout.item_bc_palette_color_block or bind an existing tree through
 * ViewDataBinding.inflateInternal and the inherited bind. They return a subclass instance, whose
 * constructor fills the final fields.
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
import com.calderio.lotusecho.view.ShadowLayout;

public abstract class ItemBcPaletteColorBlockBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdd;

  /**
   * ShadowLayout is a class of this app's view package, not a framework widget.
   */
  @NonNull
  public final ShadowLayout sdlBlock;

  /**
   * vInner and vOuter are typed only as View, so callers must cast for anything more.
   */
  @NonNull
  public final View vInner;

  @NonNull
  public final View vOuter;

  /**
   * Fields are assigned in argument order and never reassigned, since all four are final.
   */
  protected ItemBcPaletteColorBlockBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAdd, ShadowLayout sdlBlock, View vInner, View vOuter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.sdlBlock = sdlBlock;
    this.vInner = vInner;
    this.vOuter = vOuter;
  }

  @NonNull
  public static ItemBcPaletteColorBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null when none was configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemBcPaletteColorBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the color-block layout; root and attachToRoot act as in LayoutInflater.inflate.
    return ((ItemBcPaletteColorBlockBinding)ViewDataBinding.<ItemBcPaletteColorBlockBinding>inflateInternal(inflater, R.layout.item_bc_palette_color_block, root, attachToRoot, component));
  }

  @NonNull
  public static ItemBcPaletteColorBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemBcPaletteColorBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ((ItemBcPaletteColorBlockBinding)ViewDataBinding.<ItemBcPaletteColorBlockBinding>inflateInternal(inflater, R.layout.item_bc_palette_color_block, null, false, component));
  }

  @NonNull
  public static ItemBcPaletteColorBlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemBcPaletteColorBlockBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of item_bc_palette_color_block for the binding to match it.
    return (ItemBcPaletteColorBlockBinding)bind(component, view, R.layout.item_bc_palette_color_block);
  }
}
