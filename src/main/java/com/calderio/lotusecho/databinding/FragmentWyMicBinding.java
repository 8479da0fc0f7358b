/*
 * Abstract binding for fragment_wy_mic that exposes its RecyclerView, rvMic, and static factories
 * that inflate the layout or bind to an existing view. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_wy_mic, using DataBindingUtil's
 * default component unless one is supplied.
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

public abstract class FragmentWyMicBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMic;

  /**
   * The only view field is set once here; _localFieldCount goes straight to ViewDataBinding.
   */
  protected FragmentWyMicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvMic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMic = rvMic;
  }

  @NonNull
  public static FragmentWyMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root receives the inflated view only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWyMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWyMicBinding>inflateInternal(inflater, R.layout.fragment_wy_mic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWyMicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWyMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false yield a tree that is not added to any container.
    return ViewDataBinding.<FragmentWyMicBinding>inflateInternal(inflater, R.layout.fragment_wy_mic, null, false, component);
  }

  @NonNull
  public static FragmentWyMicBinding bind(@NonNull View view) {
    // Wraps a view that is expected to be the root of a fragment_wy_mic tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWyMicBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding found by layout id, hence the cast.
    return (FragmentWyMicBinding)bind(component, view, R.layout.fragment_wy_mic);
  }
}
