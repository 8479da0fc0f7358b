/*
 * Gives typed, final access to the one RecyclerView of the fragment_model layout. Instances come
 * either from the static inflate methods or from bind on a view already inflated from that layout.
 * Each path ends in ViewDataBinding with R.layout.fragment_model.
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
 * Views of fragment_model that the code reads.
 */
public abstract class FragmentModelBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvModel;

    /**
     * rvModel is set once here from the view a subclass found.
     */
    protected FragmentModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rvModel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvModel = rvModel;
    }

    @NonNull
    public static FragmentModelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentModelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; then attachToRoot has no container to attach to.
        return ViewDataBinding.<FragmentModelBinding>inflateInternal(inflater, R.layout.fragment_model, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentModelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the result is never attached to anything.
        return ViewDataBinding.<FragmentModelBinding>inflateInternal(inflater, R.layout.fragment_model, null, false, component);
    }

    public static FragmentModelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentModelBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the bound object was built for fragment_model.
        return (FragmentModelBinding)bind(component, view, R.layout.fragment_model);
    }
}
