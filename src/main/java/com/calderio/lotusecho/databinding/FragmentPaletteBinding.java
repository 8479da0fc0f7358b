/*
 * Holds typed references to the views of fragment_palette. These are three nested bindings built
 * from one shared include layout, plus LinearLayouts, RainbowRingPalette and ShadowLayout views, a
 * SeekBar and TextViews. Instances come from the static inflate methods or from bind, and every
 * path gives R.layout.fragment_palette to ViewDataBinding. All nineteen references are final and
 * set once in the constructor.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;
import com.calderio.lotusecho.view.RainbowRingPalette;
import com.calderio.lotusecho.view.ShadowLayout;

/**
 * Views of fragment_palette that the code reads.
 */
public abstract class FragmentPaletteBinding extends ViewDataBinding {
    /**
     * includeCodeWhite, includeWarmWhite and includeWarmYellow share one binding type but are
     * separate inflations, so each holds its own set of views.
     */
    @NonNull
    public final IncludeCommonPalettePercentageLayoutBinding includeCodeWhite;

    @NonNull
    public final IncludeCommonPalettePercentageLayoutBinding includeWarmWhite;

    @NonNull
    public final IncludeCommonPalettePercentageLayoutBinding includeWarmYellow;

    /**
     * Five LinearLayouts located by id; this class only stores them.
     */
    @NonNull
    public final LinearLayout llBottomScenes;

    @NonNull
    public final LinearLayout llBrightnessSlideBar;

    @NonNull
    public final LinearLayout llColdWhite;

    @NonNull
    public final LinearLayout llWarmWhite;

    @NonNull
    public final LinearLayout llWarmYellow;

    /**
     * Three RainbowRingPalette instances; this binding sets no listener or value on them.
     */
    @NonNull
    public final RainbowRingPalette rrpColdWhite;

    @NonNull
    public final RainbowRingPalette rrpWarmWhite;

    @NonNull
    public final RainbowRingPalette rrpWarmYellow;

    /**
     * The only SeekBar; its range and listener are not set anywhere in this binding.
     */
    @NonNull
    public final SeekBar sbBrightness;

    /**
     * Three ShadowLayout views, held as references only.
     */
    @NonNull
    public final ShadowLayout sdlMorning;

    @NonNull
    public final ShadowLayout sdlSnow;

    @NonNull
    public final ShadowLayout sdlSun;

    /**
     * Four TextViews; the binding writes no text into them, so whatever they show comes from the
     * layout or a caller.
     */
    @NonNull
    public final TextView tvBottomNum;

    @NonNull
    public final TextView tvColdWhiteNum;

    @NonNull
    public final TextView tvTopNum;

    @NonNull
    public final TextView tvWarmYellowNum;

    /**
     * Parameters run in alphabetical field order. Several share a type, such as the three include
     * bindings or the five LinearLayouts, so swapping two of them still compiles but hands over
     * the wrong views.
     */
    protected FragmentPaletteBinding(Object _bindingComponent, View _root, int _localFieldCount,
        IncludeCommonPalettePercentageLayoutBinding includeCodeWhite,
        IncludeCommonPalettePercentageLayoutBinding includeWarmWhite,
        IncludeCommonPalettePercentageLayoutBinding includeWarmYellow, LinearLayout llBottomScenes,
        LinearLayout llBrightnessSlideBar, LinearLayout llColdWhite, LinearLayout llWarmWhite,
        LinearLayout llWarmYellow, RainbowRingPalette rrpColdWhite, RainbowRingPalette rrpWarmWhite,
        RainbowRingPalette rrpWarmYellow, SeekBar sbBrightness, ShadowLayout sdlMorning,
        ShadowLayout sdlSnow, ShadowLayout sdlSun, TextView tvBottomNum, TextView tvColdWhiteNum,
        TextView tvTopNum, TextView tvWarmYellowNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeCodeWhite = includeCodeWhite;
        this.includeWarmWhite = includeWarmWhite;
        this.includeWarmYellow = includeWarmYellow;
        this.llBottomScenes = llBottomScenes;
        this.llBrightnessSlideBar = llBrightnessSlideBar;
        this.llColdWhite = llColdWhite;
        this.llWarmWhite = llWarmWhite;
        this.llWarmYellow = llWarmYellow;
        this.rrpColdWhite = rrpColdWhite;
        this.rrpWarmWhite = rrpWarmWhite;
        this.rrpWarmYellow = rrpWarmYellow;
        this.sbBrightness = sbBrightness;
        this.sdlMorning = sdlMorning;
        this.sdlSnow = sdlSnow;
        this.sdlSun = sdlSun;
        this.tvBottomNum = tvBottomNum;
        this.tvColdWhiteNum = tvColdWhiteNum;
        this.tvTopNum = tvTopNum;
        this.tvWarmYellowNum = tvWarmYellowNum;
    }

    @NonNull
    public static FragmentPaletteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPaletteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A null root leaves nothing to attach to; otherwise attachToRoot decides whether the
        // inflated tree is added to root.
        return ViewDataBinding.<FragmentPaletteBinding>inflateInternal(inflater, R.layout.fragment_palette, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPaletteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPaletteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the caller must add the returned root to a container.
        return ViewDataBinding.<FragmentPaletteBinding>inflateInternal(inflater, R.layout.fragment_palette, null, false, component);
    }

    public static FragmentPaletteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPaletteBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from fragment_palette; the result is cast to this type.
        return (FragmentPaletteBinding)bind(component, view, R.layout.fragment_palette);
    }
}
