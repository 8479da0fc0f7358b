/*
 * Gives typed access to the views of the include_sy_common_rhythm_mode_layout layout, and offers
 * static factories that either inflate that layout or attach to a view tree that already holds it.
 * Every inflate path ends in ViewDataBinding.inflateInternal, and every bind path ends in the
 * inherited static bind; both are keyed by that layout id. The class is abstract, so each factory
 * returns a subclass instance, and that subclass's constructor supplies the nine views to the
 * protected constructor here.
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
import com.calderio.lotusecho.view.KeyRadioGroupV1;

public abstract class IncludeSyCommonRhythmModeLayoutBinding extends ViewDataBinding {
  /**
   * krgMic is the only field typed KeyRadioGroupV1. The other eight are plain RadioButtons, in
   * One/Two pairs for energy, rhythm, scroll and spectrum.
   */
  @NonNull
  public final KeyRadioGroupV1 krgMic;

  @NonNull
  public final RadioButton rbEnergyOne;

  @NonNull
  public final RadioButton rbEnergyTwo;

  @NonNull
  public final RadioButton rbRhythmOne;

  @NonNull
  public final RadioButton rbRhythmTwo;

  @NonNull
  public final RadioButton rbScrollOne;

  @NonNull
  public final RadioButton rbScrollTwo;

  @NonNull
  public final RadioButton rbSpectrumOne;

  @NonNull
  public final RadioButton rbSpectrumTwo;

  /**
   * Arguments come in alphabetical field order, not in the slot order of the subclass's binding
   * array. For example, rbEnergyTwo is the third argument yet is read from slot 5.
   */
  protected IncludeSyCommonRhythmModeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, KeyRadioGroupV1 krgMic, RadioButton rbEnergyOne,
      RadioButton rbEnergyTwo, RadioButton rbRhythmOne, RadioButton rbRhythmTwo,
      RadioButton rbScrollOne, RadioButton rbScrollTwo, RadioButton rbSpectrumOne,
      RadioButton rbSpectrumTwo) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.krgMic = krgMic;
    this.rbEnergyOne = rbEnergyOne;
    this.rbEnergyTwo = rbEnergyTwo;
    this.rbRhythmOne = rbRhythmOne;
    this.rbRhythmTwo = rbRhythmTwo;
    this.rbScrollOne = rbScrollOne;
    this.rbScrollTwo = rbScrollTwo;
    this.rbSpectrumOne = rbSpectrumOne;
    this.rbSpectrumTwo = rbSpectrumTwo;
  }

  @NonNull
  public static IncludeSyCommonRhythmModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent may return null when no default was set, and the four-argument overload
    // accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static IncludeSyCommonRhythmModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate: when attachToRoot is false, root
    // only supplies layout parameters and the new view stays detached.
    return ((IncludeSyCommonRhythmModeLayoutBinding)ViewDataBinding.<IncludeSyCommonRhythmModeLayoutBinding>inflateInternal(inflater, R.layout.include_sy_common_rhythm_mode_layout, root, attachToRoot, component));
  }

  @NonNull
  public static IncludeSyCommonRhythmModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static IncludeSyCommonRhythmModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach leave the new root detached, with no layout parameters
    // taken from a container.
    return ((IncludeSyCommonRhythmModeLayoutBinding)ViewDataBinding.<IncludeSyCommonRhythmModeLayoutBinding>inflateInternal(inflater, R.layout.include_sy_common_rhythm_mode_layout, null, false, component));
  }

  @NonNull
  public static IncludeSyCommonRhythmModeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static IncludeSyCommonRhythmModeLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, because the layout id tells ViewDataBinding.bind
    // which binding to build for it.
    return (IncludeSyCommonRhythmModeLayoutBinding)bind(component, view, R.layout.include_sy_common_rhythm_mode_layout);
  }
}
