/*
 * Holds typed references to the mic fragment layout's AudioView, SeekBar, KeyRadioGroupV1 and four
 * RadioButtons, with static factories that inflate R.layout.fragment_bc_mic or bind an existing
 * view. The non-deprecated overloads fill in DataBindingUtil's default component and delegate to
 * the deprecated ones, which call ViewDataBinding.inflateInternal or bind. Each field is final and
 * is set once by the protected constructor, which a concrete subclass calls with views it has
 * already looked up.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;
import com.calderio.lotusecho.view.AudioView;
import com.calderio.lotusecho.view.KeyRadioGroupV1;

public abstract class FragmentBcMicBinding extends ViewDataBinding {
  @NonNull
  public final AudioView audioView;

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

  @NonNull
  public final SeekBar sbSens;

  /**
   * Parameters follow the alphabetical order of the field names rather than their order in the
   * layout, so a subclass must pass each slot in the matching position.
   */
  protected FragmentBcMicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AudioView audioView, KeyRadioGroupV1 krgMic, RadioButton rbClassic, RadioButton rbDisco,
      RadioButton rbDynamic, RadioButton rbSoft, SeekBar sbSens) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioView = audioView;
    this.krgMic = krgMic;
    this.rbClassic = rbClassic;
    this.rbDisco = rbDisco;
    this.rbDynamic = rbDynamic;
    this.rbSoft = rbSoft;
    this.sbSens = sbSens;
  }

  @NonNull
  public static FragmentBcMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component and delegates to the four-argument form.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBcMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent provides only layout params.
    return ViewDataBinding.<FragmentBcMicBinding>inflateInternal(inflater, R.layout.fragment_bc_mic, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentBcMicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBcMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root.
    return ViewDataBinding.<FragmentBcMicBinding>inflateInternal(inflater, R.layout.fragment_bc_mic, null, false, component);
  }

  @NonNull
  public static FragmentBcMicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBcMicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of this layout.
    return (FragmentBcMicBinding)bind(component, view, R.layout.fragment_bc_mic);
  }
}
