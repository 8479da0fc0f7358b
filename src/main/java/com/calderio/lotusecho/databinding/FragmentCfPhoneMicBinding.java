/*
 * Declares typed view handles for fragment_cf_phone_mic: a nested binding for the rhythm-mode
 * include, the llRhythm container, the sbSens SeekBar, the tvSens TextView and a WaveView. Every
 * inflate and bind overload ends in ViewDataBinding with R.layout.fragment_cf_phone_mic. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The concrete
 * subclass fills the final fields once, through the protected constructor.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;
import com.calderio.lotusecho.view.WaveView;

/**
 * Views of fragment_cf_phone_mic that the code reads.
 */
public abstract class FragmentCfPhoneMicBinding extends ViewDataBinding {
    /**
     * This is the binding object of the included layout, not a plain View, so views inside the
     * include are reached through its own fields.
     */
    @NonNull
    public final IncludeCfCommonRhythmModeLayoutBinding include;

    @NonNull
    public final LinearLayout llRhythm;

    @NonNull
    public final SeekBar sbSens;

    @NonNull
    public final TextView tvSens;

    @NonNull
    public final WaveView waveView;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks; the subclass passes
     * 1, for the include.
     */
    protected FragmentCfPhoneMicBinding(Object _bindingComponent, View _root, int _localFieldCount,
        IncludeCfCommonRhythmModeLayoutBinding include, LinearLayout llRhythm, SeekBar sbSens,
        TextView tvSens, WaveView waveView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        this.llRhythm = llRhythm;
        this.sbSens = sbSens;
        this.tvSens = tvSens;
        this.waveView = waveView;
    }

    @NonNull
    public static FragmentCfPhoneMicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCfPhoneMicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCfPhoneMicBinding>inflateInternal(inflater, R.layout.fragment_cf_phone_mic, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCfPhoneMicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCfPhoneMicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the root's layout_ attributes are not
        // applied against any parent until the caller adds the view.
        return ViewDataBinding.<FragmentCfPhoneMicBinding>inflateInternal(inflater, R.layout.fragment_cf_phone_mic, null, false, component);
    }

    public static FragmentCfPhoneMicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCfPhoneMicBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCfPhoneMicBinding)bind(component, view, R.layout.fragment_cf_phone_mic);
    }
}
