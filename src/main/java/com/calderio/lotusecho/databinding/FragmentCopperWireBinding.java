/*
 * Gives the rest of the app a typed handle on fragment_copper_wire and exposes its RecyclerView as
 * rvCopperWire. Every static inflate and bind method ends in the library's inflateInternal or bind
 * with R.layout.fragment_copper_wire, which returns the concrete subclass. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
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
 * Views of fragment_copper_wire that the code reads.
 */
public abstract class FragmentCopperWireBinding extends ViewDataBinding {
    /**
     * Assigned once, in the constructor, from the view the subclass mapped to the rv_copper_wire
     * id.
     */
    @NonNull
    public final RecyclerView rvCopperWire;

    /**
     * Receives views the subclass has already found; _localFieldCount tells the base class how
     * many observed fields to track.
     */
    protected FragmentCopperWireBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rvCopperWire) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvCopperWire = rvCopperWire;
    }

    @NonNull
    public static FragmentCopperWireBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCopperWireBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCopperWireBinding>inflateInternal(inflater, R.layout.fragment_copper_wire, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCopperWireBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCopperWireBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself.
        return ViewDataBinding.<FragmentCopperWireBinding>inflateInternal(inflater, R.layout.fragment_copper_wire, null, false, component);
    }

    public static FragmentCopperWireBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCopperWireBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so view should be the root of a fragment_copper_wire
        // inflation.
        return (FragmentCopperWireBinding)bind(component, view, R.layout.fragment_copper_wire);
    }
}
