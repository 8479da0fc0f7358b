/*
 * Typed handle for fragment_cw_palette. It exposes a nested binding for an included percentage
 * layout, a RainbowRingPalette named rrpWarmYellow and a TextView named tvNum. The static inflate
 * and bind methods forward to the library with R.layout.fragment_cw_palette and return the
 * concrete subclass, which fills these fields in its constructor.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;
import com.calderio.lotusecho.view.RainbowRingPalette;

/**
 * Views of fragment_cw_palette that the code reads.
 */
public abstract class FragmentCwPaletteBinding extends ViewDataBinding {
    /**
     * A binding, not a view: the included layout's views are reached through this object's own
     * fields.
     */
    @NonNull
    public final IncludeCommonPalettePercentageLayoutBinding include;

    /**
     * Plain views with no bound expressions; any state they show is set by the code holding this
     * binding.
     */
    @NonNull
    public final RainbowRingPalette rrpWarmYellow;

    @NonNull
    public final TextView tvNum;

    /**
     * The subclass matches slots to parameters by cast, so this order need not follow slot order.
     */
    protected FragmentCwPaletteBinding(Object _bindingComponent, View _root, int _localFieldCount,
        IncludeCommonPalettePercentageLayoutBinding include, RainbowRingPalette rrpWarmYellow,
        TextView tvNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        this.rrpWarmYellow = rrpWarmYellow;
        this.tvNum = tvNum;
    }

    @NonNull
    public static FragmentCwPaletteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; root and attachToRoot follow LayoutInflater's
        // rules.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCwPaletteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCwPaletteBinding>inflateInternal(inflater, R.layout.fragment_cw_palette, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCwPaletteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCwPaletteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached with no parent, leaving the caller to add the root view.
        return ViewDataBinding.<FragmentCwPaletteBinding>inflateInternal(inflater, R.layout.fragment_cw_palette, null, false, component);
    }

    public static FragmentCwPaletteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCwPaletteBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so view should be the root of a fragment_cw_palette
        // inflation.
        return (FragmentCwPaletteBinding)bind(component, view, R.layout.fragment_cw_palette);
    }
}
