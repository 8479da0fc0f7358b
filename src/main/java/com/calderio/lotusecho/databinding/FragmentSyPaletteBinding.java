/*
 * Declares the binding type for fragment_sy_palette, which exposes no views of its own, together
 * with static factories that inflate or bind that layout. The short overloads supply
 * DataBindingUtil's default component and forward to deprecated overloads. Those overloads pass
 * R.layout.fragment_sy_palette to the base class.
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
 * Views of fragment_sy_palette that the code reads.
 */
public abstract class FragmentSyPaletteBinding extends ViewDataBinding {
    /**
     * Takes no view arguments because the layout has no view the code reads. Callers reach the
     * tree through getRoot.
     */
    protected FragmentSyPaletteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentSyPaletteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSyPaletteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root. With false, root only
        // supplies layout params.
        return ViewDataBinding.<FragmentSyPaletteBinding>inflateInternal(inflater, R.layout.fragment_sy_palette, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSyPaletteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSyPaletteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the root comes back detached and its layout params are not
        // resolved against a container.
        return ViewDataBinding.<FragmentSyPaletteBinding>inflateInternal(inflater, R.layout.fragment_sy_palette, null, false, component);
    }

    public static FragmentSyPaletteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSyPaletteBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the base result to this layout's type.
        return (FragmentSyPaletteBinding)bind(component, view, R.layout.fragment_sy_palette);
    }
}
