/*
 * Typed handle for fragment_copper_wire_mode that exposes a MagicIndicator named magic and a
 * ViewPager named vpFragment. The static inflate and bind methods forward to the library with
 * R.layout.fragment_copper_wire_mode, and the overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). Wiring the indicator to the pager is left to the code
 * that holds this binding.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.calderio.lotusecho.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Views of fragment_copper_wire_mode that the code reads.
 */
public abstract class FragmentCopperWireModeBinding extends ViewDataBinding {
    /**
     * Assigned from the view with id magic; this class neither configures it nor links it to
     * vpFragment.
     */
    @NonNull
    public final MagicIndicator magic;

    @NonNull
    public final ViewPager vpFragment;

    /**
     * Views arrive already found; _localFieldCount is passed straight to the base class.
     */
    protected FragmentCopperWireModeBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MagicIndicator magic, ViewPager vpFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.magic = magic;
        this.vpFragment = vpFragment;
    }

    @NonNull
    public static FragmentCopperWireModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root; otherwise root only lends layout
        // parameters and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCopperWireModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCopperWireModeBinding>inflateInternal(inflater, R.layout.fragment_copper_wire_mode, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCopperWireModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCopperWireModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached with no parent, leaving placement to the caller.
        return ViewDataBinding.<FragmentCopperWireModeBinding>inflateInternal(inflater, R.layout.fragment_copper_wire_mode, null, false, component);
    }

    public static FragmentCopperWireModeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCopperWireModeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast to this type assumes view is the root of a fragment_copper_wire_mode inflation.
        return (FragmentCopperWireModeBinding)bind(component, view, R.layout.fragment_copper_wire_mode);
    }
}
