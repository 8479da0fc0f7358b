/*
 * Gives typed access to the fragment_sy_mic layout: a color seek bar, a nested binding for an
 * included rhythm-mode layout, a sensitivity row with two text views, and a TextureView. Inflate
 * overloads go through ViewDataBinding.inflateInternal with R.layout.fragment_sy_mic, and bind
 * overloads go through ViewDataBinding.bind. Overloads lacking a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies every view through the
 * protected constructor.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

public abstract class FragmentSyMicBinding extends ViewDataBinding {
  @NonNull
  public final ColorSeekBar csBar;

  /**
   * This is a binding, not a view: the included layout's own views are reached through it.
   * FragmentSyMicBindingImpl forwards invalidation, lifecycle owner and pending-binding checks to
   * it.
   */
  @NonNull
  public final IncludeSyCommonRhythmModeLayoutBinding include;

  @NonNull
  public final LinearLayout llSens;

  @NonNull
  public final TextView tvSens;

  @NonNull
  public final TextView tvSensLabel;

  @NonNull
  public final TextureView wave;

  protected FragmentSyMicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ColorSeekBar csBar, IncludeSyCommonRhythmModeLayoutBinding include, LinearLayout llSens,
      TextView tvSens, TextView tvSensLabel, TextureView wave) {
    // _localFieldCount is the number of observable local fields the subclass tracks;
    // FragmentSyMicBindingImpl passes 1, for the include.
    super(_bindingComponent, _root, _localFieldCount);
    this.csBar = csBar;
    this.include = include;
    this.llSens = llSens;
    this.tvSens = tvSens;
    this.tvSensLabel = tvSensLabel;
    this.wave = wave;
  }

  @NonNull
  public static FragmentSyMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout parameters; with true the inflated
    // view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSyMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSyMicBinding>inflateInternal(inflater, R.layout.fragment_sy_mic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSyMicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSyMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: a null parent and false, so no parent layout parameters apply.
    return ViewDataBinding.<FragmentSyMicBinding>inflateInternal(inflater, R.layout.fragment_sy_mic, null, false, component);
  }

  public static FragmentSyMicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentSyMicBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's ViewDataBinding result to this class; the view must be the root of
    // fragment_sy_mic.
    return (FragmentSyMicBinding)bind(component, view, R.layout.fragment_sy_mic);
  }
}
