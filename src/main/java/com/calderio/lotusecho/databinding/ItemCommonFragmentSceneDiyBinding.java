/*
 * Abstract binding for the item_common_fragment_scene_diy row. It holds the three views found at
 * bind time and the bindable model mM, whose setter the generated subclass supplies. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout's id, and the shorter forms
 * fill in DataBindingUtil's default component. bind wraps a view that is already inflated in the
 * same way, so callers only ever deal with the fields, setM and getM.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;
import com.calderio.lotusecho.model.CommonSceneDIYModel;

import com.lihang.ShadowLayout;

/**
 * Views of item_common_fragment_scene_diy that the code reads, and its model m.
 */
public abstract class ItemCommonFragmentSceneDiyBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rlItem;

    @NonNull
    public final ShadowLayout shadow;

    @NonNull
    public final TextView tvName;

    /**
     * Written only through setM in the subclass; getM returns null until a model is set.
     */
    @Bindable
    protected CommonSceneDIYModel mM;

    protected ItemCommonFragmentSceneDiyBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RelativeLayout rlItem, ShadowLayout shadow, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlItem = rlItem;
        this.shadow = shadow;
        this.tvName = tvName;
    }

    public abstract void setM(@Nullable CommonSceneDIYModel m);

    @Nullable
    public CommonSceneDIYModel getM() {
        return mM;
    }

    @NonNull
    public static ItemCommonFragmentSceneDiyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, so callers never have to supply one
        // themselves.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCommonFragmentSceneDiyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params, and the caller adds the
        // returned root view itself.
        return ViewDataBinding.<ItemCommonFragmentSceneDiyBinding>inflateInternal(inflater, R.layout.item_common_fragment_scene_diy, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCommonFragmentSceneDiyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCommonFragmentSceneDiyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the row is neither attached nor given layout params from a
        // parent.
        return ViewDataBinding.<ItemCommonFragmentSceneDiyBinding>inflateInternal(inflater, R.layout.item_common_fragment_scene_diy, null, false, component);
    }

    public static ItemCommonFragmentSceneDiyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCommonFragmentSceneDiyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds because the binding is looked up by this layout's id.
        return (ItemCommonFragmentSceneDiyBinding)bind(component, view, R.layout.item_common_fragment_scene_diy);
    }
}
