/*
 * Typed handle for fragment_cw_mic that exposes its RecyclerView as rvMic. Each static inflate and
 * bind method reaches the library's inflateInternal or bind with R.layout.fragment_cw_mic, and the
 * overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calderio.lotusecho.R;

/**
 * Views of fragment_cw_mic that the code reads.
 */
public abstract class FragmentCwMicBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the view mapped to rv_mic.
     */
    @NonNull
    public final RecyclerView rvMic;

    /**
     * Takes views the subclass has already located; _localFieldCount goes to the base class
     * unchanged.
     */
    protected FragmentCwMicBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rvMic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvMic = rvMic;
    }

    @NonNull
    public static FragmentCwMicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only provides layout parameters; with true, the tree is
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCwMicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCwMicBinding>inflateInternal(inflater, R.layout.fragment_cw_mic, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCwMicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCwMicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Uses a null parent and no attaching, so the caller must add the root view.
        return ViewDataBinding.<FragmentCwMicBinding>inflateInternal(inflater, R.layout.fragment_cw_mic, null, false, component);
    }

    public static FragmentCwMicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCwMicBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of a fragment_cw_mic inflation, since the result is
        // cast to this type.
        return (FragmentCwMicBinding)bind(component, view, R.layout.fragment_cw_mic);
    }
}
