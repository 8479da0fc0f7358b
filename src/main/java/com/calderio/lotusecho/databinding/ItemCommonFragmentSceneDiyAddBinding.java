/*
 * Declares typed access to the add tile of item_common_fragment_scene_diy_add: an ImageView icon,
 * a LinearLayout container and a CommonSceneDIYAddModel held as m. The subclass must implement
 * setM. The static inflate and bind overloads pass this layout id to ViewDataBinding, which builds
 * the subclass that assigns the fields.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;
import com.calderio.lotusecho.model.CommonSceneDIYAddModel;

/**
 * Views of item_common_fragment_scene_diy_add that the code reads, and its model m.
 */
public abstract class ItemCommonFragmentSceneDiyAddBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final LinearLayout llAdd;

    @Bindable
    protected CommonSceneDIYAddModel mM;

    /**
     * Receives the two looked-up views; the field count goes to the base class.
     */
    protected ItemCommonFragmentSceneDiyAddBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView ivAdd, LinearLayout llAdd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAdd = ivAdd;
        this.llAdd = llAdd;
    }

    /**
     * The subclass decides how a new model is stored and marked for a rebind.
     */
    public abstract void setM(@Nullable CommonSceneDIYAddModel m);

    @Nullable
    public CommonSceneDIYAddModel getM() {
        return mM;
    }

    @NonNull
    public static ItemCommonFragmentSceneDiyAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and the caller's attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCommonFragmentSceneDiyAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the add tile; attachToRoot decides whether it joins root.
        return ViewDataBinding.<ItemCommonFragmentSceneDiyAddBinding>inflateInternal(inflater, R.layout.item_common_fragment_scene_diy_add, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCommonFragmentSceneDiyAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCommonFragmentSceneDiyAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates the tile without a parent, so the caller must attach it.
        return ViewDataBinding.<ItemCommonFragmentSceneDiyAddBinding>inflateInternal(inflater, R.layout.item_common_fragment_scene_diy_add, null, false, component);
    }

    public static ItemCommonFragmentSceneDiyAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCommonFragmentSceneDiyAddBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding lookup mapping this layout id to this type; the view must
        // come from this layout.
        return (ItemCommonFragmentSceneDiyAddBinding)bind(component, view, R.layout.item_common_fragment_scene_diy_add);
    }
}
