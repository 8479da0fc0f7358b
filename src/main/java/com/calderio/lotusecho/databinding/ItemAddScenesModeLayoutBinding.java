/*
 * Wraps the item_add_scenes_mode_layout layout, whose single exposed view is the RadioButton
 * rbItem. It offers static inflate and bind factories keyed by
 * R.layout.item_add_scenes_mode_layout. The class is abstract, so each factory returns a subclass
 * instance, and that subclass passes the button to the protected constructor.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;

public abstract class ItemAddScenesModeLayoutBinding extends ViewDataBinding {
  /**
   * Final and set once at construction; the subclass fills it from slot 0.
   */
  @NonNull
  public final RadioButton rbItem;

  protected ItemAddScenesModeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton rbItem) {
    // The subclass passes 0 here, so no observed fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.rbItem = rbItem;
  }

  @NonNull
  public static ItemAddScenesModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that passes the default component, possibly null, to the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemAddScenesModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root; otherwise root only provides layout
    // parameters.
    return ((ItemAddScenesModeLayoutBinding)ViewDataBinding.<ItemAddScenesModeLayoutBinding>inflateInternal(inflater, R.layout.item_add_scenes_mode_layout, root, attachToRoot, component));
  }

  @NonNull
  public static ItemAddScenesModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemAddScenesModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the inflated view detached for the caller to place.
    return ((ItemAddScenesModeLayoutBinding)ViewDataBinding.<ItemAddScenesModeLayoutBinding>inflateInternal(inflater, R.layout.item_add_scenes_mode_layout, null, false, component));
  }

  @NonNull
  public static ItemAddScenesModeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemAddScenesModeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the cast narrows the result of the inherited bind.
    return (ItemAddScenesModeLayoutBinding)bind(component, view, R.layout.item_add_scenes_mode_layout);
  }
}
