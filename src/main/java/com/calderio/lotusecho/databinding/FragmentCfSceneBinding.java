/*
 * Exposes the llCommon LinearLayout and the rvColorful and rvWay2 RecyclerViews of
 * fragment_cf_scene as public final fields, assigned once by the concrete subclass through the
 * protected constructor. Each static inflate or bind overload reaches ViewDataBinding using
 * R.layout.fragment_cf_scene. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calderio.lotusecho.R;

/**
 * Views of fragment_cf_scene that the code reads.
 */
public abstract class FragmentCfSceneBinding extends ViewDataBinding {
    /**
     * In the subclass this is the layout root, slot 0 of the mapped views.
     */
    @NonNull
    public final LinearLayout llCommon;

    @NonNull
    public final RecyclerView rvColorful;

    @NonNull
    public final RecyclerView rvWay2;

    /**
     * The subclass passes 0 for _localFieldCount because it tracks no observable objects.
     */
    protected FragmentCfSceneBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout llCommon, RecyclerView rvColorful, RecyclerView rvWay2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llCommon = llCommon;
        this.rvColorful = rvColorful;
        this.rvWay2 = rvWay2;
    }

    @NonNull
    public static FragmentCfSceneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCfSceneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCfSceneBinding>inflateInternal(inflater, R.layout.fragment_cf_scene, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCfSceneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCfSceneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root is detached and its layout_
        // attributes are not resolved against a parent.
        return ViewDataBinding.<FragmentCfSceneBinding>inflateInternal(inflater, R.layout.fragment_cf_scene, null, false, component);
    }

    public static FragmentCfSceneBinding bind(@NonNull View view) {
        // Uses the default component; the two-argument form it delegates to is marked deprecated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCfSceneBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCfSceneBinding)bind(component, view, R.layout.fragment_cf_scene);
    }
}
