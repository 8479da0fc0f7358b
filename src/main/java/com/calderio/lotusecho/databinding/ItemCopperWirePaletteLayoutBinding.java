/*
 * Typed access to the item_copper_wire_palette_layout layout. It holds the root RelativeLayout, a
 * CopperWireModeView and an ImageView as final fields, plus a bindable CopperWireModel variable m
 * whose setter a concrete subclass supplies. Instances come from the static inflate overloads,
 * which all end in ViewDataBinding.inflateInternal with this layout's id, or from bind, which
 * wraps a view already inflated from that layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;
import com.calderio.lotusecho.model.CopperWireModel;
import com.calderio.lotusecho.view.copperWire.CopperWireModeView;

public abstract class ItemCopperWirePaletteLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CopperWireModeView idCwv;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final RelativeLayout rlItem;

  /**
   * Backing field for m: the subclass setter writes it, and getM reads it back without touching
   * any view.
   */
  @Bindable
  protected CopperWireModel mM;

  /**
   * The subclass resolves the views and passes them in, and _localFieldCount tells the base class
   * how many observable objects it may register.
   */
  protected ItemCopperWirePaletteLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CopperWireModeView idCwv, ImageView ivItem, RelativeLayout rlItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idCwv = idCwv;
    this.ivItem = ivItem;
    this.rlItem = rlItem;
  }

  public abstract void setM(@Nullable CopperWireModel m);

  @Nullable
  public CopperWireModel getM() {
    return mM;
  }

  @NonNull
  public static ItemCopperWirePaletteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot true adds the new view to root, while false uses root,
    // if non-null, only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCopperWirePaletteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCopperWirePaletteLayoutBinding>inflateInternal(inflater, R.layout.item_copper_wire_palette_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCopperWirePaletteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCopperWirePaletteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view to a hierarchy itself.
    return ViewDataBinding.<ItemCopperWirePaletteLayoutBinding>inflateInternal(inflater, R.layout.item_copper_wire_palette_layout, null, false, component);
  }

  public static ItemCopperWirePaletteLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCopperWirePaletteLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so view must be the root of an inflation of this same
    // layout.
    return (ItemCopperWirePaletteLayoutBinding)bind(component, view, R.layout.item_copper_wire_palette_layout);
  }
}
