/*
 * Exposes the KeyRadioGroupV1 named krgMic and its four RadioButtons from
 * include_cf_common_rhythm_mode_layout. It also offers static factories that inflate the layout or
 * bind an existing tree. Factories without a component fetch DataBindingUtil.getDefaultComponent()
 * and call their deprecated forms. Those forms pass the layout id to the runtime and cast the
 * result, so the fields below are filled by whatever subclass the runtime builds.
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

/**
 * Views of R.layout.include_cf_common_rhythm_mode_layout. Drum-mode radio buttons of the colourful
 * lamps.
 */
public abstract class IncludeCfCommonRhythmModeLayoutBinding extends ViewDataBinding {
  /**
   * A custom radio group from the app's view package; it is set once and stays fixed.
   */
  @NonNull
  public final KeyRadioGroupV1 krgMic;

  @NonNull
  public final RadioButton rbClassic;

  @NonNull
  public final RadioButton rbDisco;

  @NonNull
  public final RadioButton rbDynamic;

  @NonNull
  public final RadioButton rbSoft;

  /**
   * The buttons follow alphabetical name order: classic, disco, dynamic, soft. A subclass must
   * pass them that way, since a swap would still compile.
   */
  protected IncludeCfCommonRhythmModeLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, KeyRadioGroupV1 krgMic, RadioButton rbClassic, RadioButton rbDisco,
      RadioButton rbDynamic, RadioButton rbSoft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.krgMic = krgMic;
    this.rbClassic = rbClassic;
    this.rbDisco = rbDisco;
    this.rbDynamic = rbDynamic;
    this.rbSoft = rbSoft;
  }

  /**
   * attachToRoot true adds the new tree to root; false uses root only for its layout params.
   */
  @NonNull
  public static IncludeCfCommonRhythmModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeCfCommonRhythmModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeCfCommonRhythmModeLayoutBinding>inflateInternal(inflater, R.layout.include_cf_common_rhythm_mode_layout, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeCfCommonRhythmModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_ attributes on the root are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeCfCommonRhythmModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeCfCommonRhythmModeLayoutBinding>inflateInternal(inflater, R.layout.include_cf_common_rhythm_mode_layout, null, false, component);
  }

  public static IncludeCfCommonRhythmModeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Unchecked cast; the view should be the root inflated from this layout.
   */
  @Deprecated
  public static IncludeCfCommonRhythmModeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeCfCommonRhythmModeLayoutBinding)bind(component, view, R.layout.include_cf_common_rhythm_mode_layout);
  }
}
