/*
 * Typed handle for fragment_cw_model that exposes its RecyclerView as rvModel. All static inflate
 * and bind methods reach the library with R.layout.fragment_cw_model, which yields the concrete
 * subclass; the overloads without a component supply DataBindingUtil.getDefaultComponent().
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
 * Views of fragment_cw_model that the code reads.
 */
public abstract class FragmentCwModelBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the view the subclass found for rv_model.
     */
    @NonNull
    public final RecyclerView rvModel;

    /**
     * Receives already-located views; _localFieldCount is handed to the base class.
     */
    protected FragmentCwModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rvModel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvModel = rvModel;
    }

    @NonNull
    public static FragmentCwModelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree joins root; with false, root may be null and only shapes
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCwModelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCwModelBinding>inflateInternal(inflater, R.layout.fragment_cw_model, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCwModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCwModelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller places the root view.
        return ViewDataBinding.<FragmentCwModelBinding>inflateInternal(inflater, R.layout.fragment_cw_model, null, false, component);
    }

    public static FragmentCwModelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCwModelBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result, so view should be the root of a fragment_cw_model inflation.
        return (FragmentCwModelBinding)bind(component, view, R.layout.fragment_cw_model);
    }
}
