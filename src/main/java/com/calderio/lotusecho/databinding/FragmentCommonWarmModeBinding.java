/*
 * Wraps fragment_common_warm_mode, whose one exposed view is the rvModel RecyclerView, set once by
 * the protected constructor. The static inflate and bind overloads pass
 * R.layout.fragment_common_warm_mode to ViewDataBinding. Those without a component argument supply
 * DataBindingUtil.getDefaultComponent().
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
 * Views of fragment_common_warm_mode that the code reads.
 */
public abstract class FragmentCommonWarmModeBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observable
     * fields from it.
     */
    protected FragmentCommonWarmModeBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView rvModel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvModel = rvModel;
    }

    @NonNull
    public static FragmentCommonWarmModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCommonWarmModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCommonWarmModeBinding>inflateInternal(inflater, R.layout.fragment_common_warm_mode, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCommonWarmModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCommonWarmModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent, the root's layout_ attributes are not applied until the view is
        // added somewhere.
        return ViewDataBinding.<FragmentCommonWarmModeBinding>inflateInternal(inflater, R.layout.fragment_common_warm_mode, null, false, component);
    }

    public static FragmentCommonWarmModeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCommonWarmModeBinding bind(@NonNull View view, @Nullable Object component) {
        // Marked deprecated; bind(view) reaches it with the default component.
        return (FragmentCommonWarmModeBinding)bind(component, view, R.layout.fragment_common_warm_mode);
    }
}
