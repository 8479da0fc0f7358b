/*
 * Gives typed access to the fragment_cf_mode layout: a PickerScrollView, and a nested binding for
 * the included speed and brightness layout. Every inflate and bind overload hands
 * R.layout.fragment_cf_mode to a ViewDataBinding helper. The protected constructor assigns both
 * public final fields once.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;
import com.calderio.lotusecho.view.picker.PickerScrollView;

public abstract class FragmentCfModeBinding extends ViewDataBinding {
    /**
     * A nested binding; the speed and brightness controls are its fields, one level down.
     */
    @NonNull
    public final IncludeCommonItemSpeedAndBrightnessBinding include;

    @NonNull
    public final PickerScrollView psv;

    /**
     * _localFieldCount comes from the concrete class as 1, for the nested binding.
     */
    protected FragmentCfModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        IncludeCommonItemSpeedAndBrightnessBinding include, PickerScrollView psv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        this.psv = psv;
    }

    @NonNull
    public static FragmentCfModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Falls back to DataBindingUtil's default component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCfModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // With attachToParent true the root is added to parent; with false, parent is used only
        // for layout params.
        return ViewDataBinding.<FragmentCfModeBinding>inflateInternal(inflater, R.layout.fragment_cf_mode, parent, attachToParent, component);
    }

    @NonNull
    public static FragmentCfModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCfModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<FragmentCfModeBinding>inflateInternal(inflater, R.layout.fragment_cf_mode, null, false, component);
    }

    /**
     * Binds an already inflated fragment_cf_mode view instead of inflating a new one.
     */
    public static FragmentCfModeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCfModeBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCfModeBinding)bind(component, view, R.layout.fragment_cf_mode);
    }
}
