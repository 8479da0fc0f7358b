/*
 * Keeps typed references to the three views of the fragment_sy_scence layout and offers static
 * factories that create or attach that layout through the data binding runtime. Each overload
 * without a component argument fetches DataBindingUtil.getDefaultComponent() and forwards to its
 * deprecated twin. That twin hands R.layout.fragment_sy_scence to ViewDataBinding.inflateInternal
 * or bind. A subclass resolves the views and passes them in through the protected constructor,
 * after which the final fields stay fixed.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.calderio.lotusecho.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Views of R.layout.fragment_sy_scence. Tab strip and pager of the symphony scenes.
 */
public abstract class FragmentSyScenceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCommon;

  @NonNull
  public final MagicIndicator magic;

  @NonNull
  public final ViewPager2 vpScene;

  /**
   * The local field count tells the base class how many observable objects a subclass may watch.
   * The views are stored as passed, without checks.
   */
  protected FragmentSyScenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCommon, MagicIndicator magic, ViewPager2 vpScene) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCommon = llCommon;
    this.magic = magic;
    this.vpScene = vpScene;
  }

  /**
   * When attachToRoot is true the new tree is added to root; when false, root only lends its
   * layout params.
   */
  @NonNull
  public static FragmentSyScenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSyScenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSyScenceBinding>inflateInternal(inflater, R.layout.fragment_sy_scence, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSyScenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the layout's root have nothing to
    // resolve against and are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSyScenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSyScenceBinding>inflateInternal(inflater, R.layout.fragment_sy_scence, null, false, component);
  }

  /**
   * The view is expected to be the root inflated from fragment_sy_scence.
   */
  public static FragmentSyScenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSyScenceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is unchecked, so the runtime must return a binding of this type for the layout id.
    return (FragmentSyScenceBinding)bind(component, view, R.layout.fragment_sy_scence);
  }
}
