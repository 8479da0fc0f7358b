/*
 * Gives typed access to the fragment_sy_internal_scene layout, whose only exposed view is a
 * RecyclerView. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout
 * id. Both bind overloads end in ViewDataBinding.bind. Overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent(). The concrete subclass fills rvScene through the
 * protected constructor.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calderio.lotusecho.R;

public abstract class FragmentSyInternalSceneBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so it refers to the same view for the binding's
   * whole life.
   */
  @NonNull
  public final RecyclerView rvScene;

  protected FragmentSyInternalSceneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvScene) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvScene = rvScene;
  }

  @NonNull
  public static FragmentSyInternalSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload; with attachToRoot false the parent only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSyInternalSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSyInternalSceneBinding>inflateInternal(inflater, R.layout.fragment_sy_internal_scene, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSyInternalSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSyInternalSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the layout is inflated detached, with no parent layout
    // parameters applied.
    return ViewDataBinding.<FragmentSyInternalSceneBinding>inflateInternal(inflater, R.layout.fragment_sy_internal_scene, null, false, component);
  }

  public static FragmentSyInternalSceneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentSyInternalSceneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library returns the general ViewDataBinding type, so the cast narrows it to this class;
    // the view must be this layout's root.
    return (FragmentSyInternalSceneBinding)bind(component, view, R.layout.fragment_sy_internal_scene);
  }
}
