/*
 * Exposes the RecyclerView of the fragment_sy_diy layout, with static factories that create or
 * attach a binding for that layout. Each short overload supplies DataBindingUtil's default
 * component and delegates to a deprecated overload. Those overloads pass R.layout.fragment_sy_diy
 * to the base class, so every inflate and bind path resolves to the same layout id.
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
 * Views of fragment_sy_diy that the code reads.
 */
public abstract class FragmentSyDiyBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvDiy;

    /**
     * The subclass hands in the single list view after its lookup, so rvDiy stays fixed for the
     * life of the binding.
     */
    protected FragmentSyDiyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rvDiy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvDiy = rvDiy;
    }

    @NonNull
    public static FragmentSyDiyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSyDiyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root. With false, root only
        // supplies layout params.
        return ViewDataBinding.<FragmentSyDiyBinding>inflateInternal(inflater, R.layout.fragment_sy_diy, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSyDiyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSyDiyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentSyDiyBinding>inflateInternal(inflater, R.layout.fragment_sy_diy, null, false, component);
    }

    public static FragmentSyDiyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSyDiyBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns the general binding type, so this cast narrows it to this layout's
        // type for callers.
        return (FragmentSyDiyBinding)bind(component, view, R.layout.fragment_sy_diy);
    }
}
