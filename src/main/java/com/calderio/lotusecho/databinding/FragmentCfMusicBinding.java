/*
 * Gives typed inflate and bind helpers for R.layout.fragment_cf_music and declares no view fields.
 * The short forms pass DataBindingUtil.getDefaultComponent() to the component-taking forms, which
 * call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id. Callers get the
 * root through the binding's getRoot.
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
 * Views of fragment_cf_music that the code reads.
 */
public abstract class FragmentCfMusicBinding extends ViewDataBinding {
    /**
     * Only subclasses call this; the count is the number of observable fields tracked, and the
     * shown subclass passes zero.
     */
    protected FragmentCfMusicBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentCfMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCfMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is given and attachToRoot is false, root only supplies layout params for the
        // inflated view.
        return ViewDataBinding.<FragmentCfMusicBinding>inflateInternal(inflater, R.layout.fragment_cf_music, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCfMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCfMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is used, so the root view gets no layout params until it is added somewhere.
        return ViewDataBinding.<FragmentCfMusicBinding>inflateInternal(inflater, R.layout.fragment_cf_music, null, false, component);
    }

    public static FragmentCfMusicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCfMusicBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from fragment_cf_music, because bind picks the binding
        // class by that layout id.
        return (FragmentCfMusicBinding)bind(component, view, R.layout.fragment_cf_music);
    }
}
