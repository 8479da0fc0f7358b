/*
 * Abstract binding for fragment_wulu_palette: it holds a RelativeLayout, a SegmentTabLayout and a
 * ViewPager2, with static factories that inflate that layout or wrap an existing view. The view
 * fields are final and set once in the constructor; FragmentWuluPaletteBindingImpl finds the views
 * and passes them in. Each factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_wulu_palette.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.calderio.lotusecho.R;
import com.flyco.tablayout.SegmentTabLayout;

public abstract class FragmentWuluPaletteBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final SegmentTabLayout stlTab;

  @NonNull
  public final ViewPager2 vpFragment;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields; the subclass passes
   * 0.
   */
  protected FragmentWuluPaletteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlTab, SegmentTabLayout stlTab, ViewPager2 vpFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlTab = rlTab;
    this.stlTab = stlTab;
    this.vpFragment = vpFragment;
  }

  @NonNull
  public static FragmentWuluPaletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; root receives the view only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWuluPaletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its concrete binding, typed by the generic
    // argument.
    return ViewDataBinding.<FragmentWuluPaletteBinding>inflateInternal(inflater, R.layout.fragment_wulu_palette, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWuluPaletteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWuluPaletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the tree unattached.
    return ViewDataBinding.<FragmentWuluPaletteBinding>inflateInternal(inflater, R.layout.fragment_wulu_palette, null, false, component);
  }

  @NonNull
  public static FragmentWuluPaletteBinding bind(@NonNull View view) {
    // Wraps a view that is expected to be the root of a fragment_wulu_palette tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWuluPaletteBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding found by layout id, hence the cast.
    return (FragmentWuluPaletteBinding)bind(component, view, R.layout.fragment_wulu_palette);
  }
}
