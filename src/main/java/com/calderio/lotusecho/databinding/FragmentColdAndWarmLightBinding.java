/*
 * Gives typed access to the views of fragment_cold_and_warm_light: two nested include bindings,
 * one for palette percentages and one for brightness, plus llTop, the rrpWarm RainbowRingPalette,
 * the ivSwitch image and the tvTopNum and tvBottomNum text views. The protected constructor
 * assigns these once from the subclass's mapped views. The static inflate and bind overloads pass
 * R.layout.fragment_cold_and_warm_light to ViewDataBinding, using
 * DataBindingUtil.getDefaultComponent() where no component is given.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;
import com.calderio.lotusecho.view.RainbowRingPalette;

/**
 * Views of fragment_cold_and_warm_light that the code reads.
 */
public abstract class FragmentColdAndWarmLightBinding extends ViewDataBinding {
    /**
     * Nested binding for include_common_palette_percentage_layout; views inside the include are
     * reached through its own fields.
     */
    @NonNull
    public final IncludeCommonPalettePercentageLayoutBinding include;

    /**
     * Nested binding for include_common_item_brightness, which the subclass observes as local
     * field 1.
     */
    @NonNull
    public final IncludeCommonItemBrightnessBinding includeBrightness;

    @NonNull
    public final ImageView ivSwitch;

    @NonNull
    public final LinearLayout llTop;

    @NonNull
    public final RainbowRingPalette rrpWarm;

    @NonNull
    public final TextView tvBottomNum;

    @NonNull
    public final TextView tvTopNum;

    /**
     * The subclass passes 2 for _localFieldCount, one observable slot per include, and supplies
     * the views in this parameter order rather than in slot order.
     */
    protected FragmentColdAndWarmLightBinding(Object _bindingComponent, View _root,
        int _localFieldCount, IncludeCommonPalettePercentageLayoutBinding include,
        IncludeCommonItemBrightnessBinding includeBrightness, ImageView ivSwitch,
        LinearLayout llTop, RainbowRingPalette rrpWarm, TextView tvBottomNum, TextView tvTopNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        this.includeBrightness = includeBrightness;
        this.ivSwitch = ivSwitch;
        this.llTop = llTop;
        this.rrpWarm = rrpWarm;
        this.tvBottomNum = tvBottomNum;
        this.tvTopNum = tvTopNum;
    }

    @NonNull
    public static FragmentColdAndWarmLightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentColdAndWarmLightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentColdAndWarmLightBinding>inflateInternal(inflater, R.layout.fragment_cold_and_warm_light, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentColdAndWarmLightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentColdAndWarmLightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and attachToRoot false leave the returned root detached.
        return ViewDataBinding.<FragmentColdAndWarmLightBinding>inflateInternal(inflater, R.layout.fragment_cold_and_warm_light, null, false, component);
    }

    public static FragmentColdAndWarmLightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentColdAndWarmLightBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to the shared ViewDataBinding.bind with this layout's id and casts the result.
        return (FragmentColdAndWarmLightBinding)bind(component, view, R.layout.fragment_cold_and_warm_light);
    }
}
