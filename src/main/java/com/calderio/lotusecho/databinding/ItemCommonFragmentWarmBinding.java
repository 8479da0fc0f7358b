/*
 * Abstract binding for the item_common_fragment_warm row. It keeps the row container, the shadow
 * and tvMic, all found once at bind time, plus the bindable WarmModel mM that the generated
 * subclass writes in setM and renders into tvMic. The inflate overloads differ only in parent,
 * attach flag and component, and all of them reach ViewDataBinding.inflateInternal with this
 * layout's id. bind attaches a binding to a view that is already inflated.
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
import com.calderio.lotusecho.model.WarmModel;

import com.lihang.ShadowLayout;

/**
 * Views of item_common_fragment_warm that the code reads, and its model m.
 */
public abstract class ItemCommonFragmentWarmBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rlItem;

    @NonNull
    public final ShadowLayout shadow;

    @NonNull
    public final TextView tvMic;

    /**
     * Stays null until setM runs; getM returns it as it is.
     */
    @Bindable
    protected WarmModel mM;

    protected ItemCommonFragmentWarmBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RelativeLayout rlItem, ShadowLayout shadow, TextView tvMic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlItem = rlItem;
        this.shadow = shadow;
        this.tvMic = tvMic;
    }

    /**
     * The subclass both stores the model and schedules a rebind here.
     */
    public abstract void setM(@Nullable WarmModel m);

    @Nullable
    public WarmModel getM() {
        return mM;
    }

    @NonNull
    public static ItemCommonFragmentWarmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so the caller need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCommonFragmentWarmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCommonFragmentWarmBinding>inflateInternal(inflater, R.layout.item_common_fragment_warm, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCommonFragmentWarmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCommonFragmentWarmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent and without attaching, which leaves placement to the caller.
        return ViewDataBinding.<ItemCommonFragmentWarmBinding>inflateInternal(inflater, R.layout.item_common_fragment_warm, null, false, component);
    }

    public static ItemCommonFragmentWarmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCommonFragmentWarmBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for this view, looked up by this layout's id.
        return (ItemCommonFragmentWarmBinding)bind(component, view, R.layout.item_common_fragment_warm);
    }
}
