/*
 * Typed handle for a copper-wire list item: a container with a custom mode view and an image, plus
 * a bindable model variable m. The base keeps the views in final fields and leaves setting m to
 * the subclass; getM just returns the stored value. Static inflate and bind overloads create or
 * wrap the layout. Short forms add the default component and forward to deprecated forms that pass
 * the layout id.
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

public abstract class ItemCopperWireLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CopperWireModeView idCwv;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final RelativeLayout rlItem;

  /**
   * Holds the value passed to setM. getM returns it unchanged, and it is null until set.
   */
  @Bindable
  protected CopperWireModel mM;

  protected ItemCopperWireLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull CopperWireModeView idCwv, @NonNull ImageView ivItem,
      @NonNull RelativeLayout rlItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idCwv = idCwv;
    this.ivItem = ivItem;
    this.rlItem = rlItem;
  }

  /**
   * Abstract, so each concrete binding decides how a new model is stored and whether it triggers a
   * rebind.
   */
  public abstract void setM(@Nullable CopperWireModel m);

  @Nullable
  public CopperWireModel getM() {
    return mM;
  }

  @NonNull
  public static ItemCopperWireLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCopperWireLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id item_copper_wire_layout selects which binding class the framework builds.
    return ViewDataBinding.<ItemCopperWireLayoutBinding>inflateInternal(inflater, R.layout.item_copper_wire_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCopperWireLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCopperWireLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCopperWireLayoutBinding>inflateInternal(inflater, R.layout.item_copper_wire_layout, null, false, component);
  }

  public static ItemCopperWireLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCopperWireLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCopperWireLayoutBinding)bind(component, view, R.layout.item_copper_wire_layout);
  }
}
