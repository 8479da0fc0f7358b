/*
 * Gives typed inflate and bind helpers for R.layout.fragment_cf_palette and exposes no view
 * fields. The short forms pass DataBindingUtil.getDefaultComponent() to the forms taking a
 * component, and those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * layout id. Callers reach the inflated tree through getRoot.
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

/**
 * Views of fragment_cf_palette that the code reads.
 */
public abstract class FragmentCfPaletteBinding extends ViewDataBinding {
    /**
     * Only subclasses call this; the count is the number of observable fields the binding tracks.
     */
    protected FragmentCfPaletteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentCfPaletteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCfPaletteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is given and attachToRoot is false, root only supplies layout params for the
        // inflated view.
        return ViewDataBinding.<FragmentCfPaletteBinding>inflateInternal(inflater, R.layout.fragment_cf_palette, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCfPaletteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCfPaletteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is used, so the root view gets no layout params until it is added somewhere.
        return ViewDataBinding.<FragmentCfPaletteBinding>inflateInternal(inflater, R.layout.fragment_cf_palette, null, false, component);
    }

    public static FragmentCfPaletteBinding bind(@NonNull View view) {
        // Uses the default component, which stays null unless one has been set on DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCfPaletteBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from fragment_cf_palette; bind selects the binding class
        // by that layout id.
        return (FragmentCfPaletteBinding)bind(component, view, R.layout.fragment_cf_palette);
    }
}
