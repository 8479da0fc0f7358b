/*
 * Gives typed access to the views of the fragment_cf_mic layout: a TextureView, a ColorSeekBar,
 * the sens views, and one nested binding for an included rhythm mode layout. The static inflate
 * and bind overloads all pass R.layout.fragment_cf_mic to ViewDataBinding helpers. The returned
 * instance has its public final fields filled once by the protected constructor.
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

public abstract class FragmentCfMicBinding extends ViewDataBinding {
    @NonNull
    public final ColorSeekBar csBar;

    /**
     * A nested binding rather than a view; the included layout's own views are its fields.
     */
    @NonNull
    public final IncludeCfCommonRhythmModeLayoutBinding include;

    @NonNull
    public final LinearLayout llSens;

    @NonNull
    public final TextView tvSens;

    @NonNull
    public final TextView tvSensLabel;

    @NonNull
    public final TextureView wave;

    /**
     * The concrete class passes 1 as _localFieldCount, for the single nested binding it observes.
     */
    protected FragmentCfMicBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ColorSeekBar csBar, IncludeCfCommonRhythmModeLayoutBinding include, LinearLayout llSens,
        TextView tvSens, TextView tvSensLabel, TextureView wave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.csBar = csBar;
        this.include = include;
        this.llSens = llSens;
        this.tvSens = tvSens;
        this.tvSensLabel = tvSensLabel;
        this.wave = wave;
    }

    @NonNull
    public static FragmentCfMicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Falls back to the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCfMicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // attachToParent decides whether the root is added to parent or parent only provides the
        // layout params.
        return ViewDataBinding.<FragmentCfMicBinding>inflateInternal(inflater, R.layout.fragment_cf_mic, parent, attachToParent, component);
    }

    @NonNull
    public static FragmentCfMicBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCfMicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentCfMicBinding>inflateInternal(inflater, R.layout.fragment_cf_mic, null, false, component);
    }

    /**
     * Attaches to an existing view inflated from fragment_cf_mic rather than creating new views.
     */
    public static FragmentCfMicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCfMicBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class for view; the cast narrows the result to this
        // type.
        return (FragmentCfMicBinding)bind(component, view, R.layout.fragment_cf_mic);
    }
}
