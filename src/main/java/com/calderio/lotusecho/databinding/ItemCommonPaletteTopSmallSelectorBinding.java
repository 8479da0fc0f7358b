/*
 * Typed handle for the small top selector item in the palette: a block container holding a shadow
 * layout, an image and two plain views marked inner and outer. The constructor stores the five
 * views the subclass maps. The static inflate and bind overloads either create the layout or wrap
 * an existing view. Short forms add the default component and forward to deprecated forms that
 * carry the layout id.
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
import com.lihang.ShadowLayout;

public abstract class ItemCommonPaletteTopSmallSelectorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final RelativeLayout rlBlock;

  /**
   * Typed as the library's ShadowLayout, so its own methods can be called without a cast.
   */
  @NonNull
  public final ShadowLayout sdlBlock;

  @NonNull
  public final View vInner;

  @NonNull
  public final View vOuter;

  /**
   * Argument order matches the subclass's casts: image, block container, shadow layout, inner
   * view, outer view.
   */
  protected ItemCommonPaletteTopSmallSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull ImageView iv, @NonNull RelativeLayout rlBlock,
      @NonNull ShadowLayout sdlBlock, @NonNull View vInner, @NonNull View vOuter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.rlBlock = rlBlock;
    this.sdlBlock = sdlBlock;
    this.vInner = vInner;
    this.vOuter = vOuter;
  }

  @NonNull
  public static ItemCommonPaletteTopSmallSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonPaletteTopSmallSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root.
    return ViewDataBinding.<ItemCommonPaletteTopSmallSelectorBinding>inflateInternal(inflater, R.layout.item_common_palette_top_small_selector, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonPaletteTopSmallSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommonPaletteTopSmallSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommonPaletteTopSmallSelectorBinding>inflateInternal(inflater, R.layout.item_common_palette_top_small_selector, null, false, component);
  }

  public static ItemCommonPaletteTopSmallSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommonPaletteTopSmallSelectorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout id.
    return (ItemCommonPaletteTopSmallSelectorBinding)bind(component, view, R.layout.item_common_palette_top_small_selector);
  }
}
