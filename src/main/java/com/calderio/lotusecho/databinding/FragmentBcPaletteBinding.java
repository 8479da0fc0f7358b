/*
 * Exposes typed handles to the views of the fragment_bc_palette layout, along with the static
 * entry points that create or attach them. Every inflate and bind overload ends in a
 * ViewDataBinding helper that receives R.layout.fragment_bc_palette. The instance it returns has
 * its public final fields filled once through the protected constructor. Three of those fields
 * hold nested bindings for included layouts rather than plain views, so the views inside those
 * layouts are reached one level deeper.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calderio.lotusecho.R;
import com.calderio.lotusecho.view.RainbowRingPalette;

/**
 * Abstract, so instances are obtained through the static inflate and bind methods rather than
 * constructed directly.
 */
public abstract class FragmentBcPaletteBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flRrp;

    /**
     * Nested binding for an included layout rather than a view; includeWarm below has the same
     * binding type, so the two are separate instances of one included layout.
     */
    @NonNull
    public final ItemCommonPaletteTopSmallSelectorBinding includeColorful;

    @NonNull
    public final ItemCommonPaletteTopSmallSelectorBinding includeWarm;

    /**
     * Nested binding for the included percentage layout; its own views are fields of this object,
     * not of the palette binding.
     */
    @NonNull
    public final IncludeCommonPalettePercentageLayoutBinding includeWarmPercentage;

    @NonNull
    public final ImageView ivSun;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llBrightnessSlideBar;

    @NonNull
    public final LinearLayout llColorful;

    @NonNull
    public final LinearLayout llWarmWhite;

    @NonNull
    public final RainbowRingPalette rrpColorful;

    @NonNull
    public final RainbowRingPalette rrpWarm;

    @NonNull
    public final RecyclerView rvColorBlock;

    @NonNull
    public final SeekBar sbColorfulBrightness;

    @NonNull
    public final SeekBar sbWarmBrightness;

    @NonNull
    public final TextView tvBNum;

    @NonNull
    public final TextView tvBottomNum;

    @NonNull
    public final TextView tvGNum;

    @NonNull
    public final TextView tvRNum;

    @NonNull
    public final TextView tvTopNum;

    /**
     * Receives every view already located and cast. The concrete class passes 3 as
     * _localFieldCount, one for each nested binding it observes.
     */
    protected FragmentBcPaletteBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout flRrp, ItemCommonPaletteTopSmallSelectorBinding includeColorful,
        ItemCommonPaletteTopSmallSelectorBinding includeWarm,
        IncludeCommonPalettePercentageLayoutBinding includeWarmPercentage, ImageView ivSun,
        LinearLayout llBottom, LinearLayout llBrightnessSlideBar, LinearLayout llColorful,
        LinearLayout llWarmWhite, RainbowRingPalette rrpColorful, RainbowRingPalette rrpWarm,
        RecyclerView rvColorBlock, SeekBar sbColorfulBrightness, SeekBar sbWarmBrightness,
        TextView tvBNum, TextView tvBottomNum, TextView tvGNum, TextView tvRNum,
        TextView tvTopNum) {
        // The base class sets up the root view and the observer slots sized by _localFieldCount
        // before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.flRrp = flRrp;
        this.includeColorful = includeColorful;
        this.includeWarm = includeWarm;
        this.includeWarmPercentage = includeWarmPercentage;
        this.ivSun = ivSun;
        this.llBottom = llBottom;
        this.llBrightnessSlideBar = llBrightnessSlideBar;
        this.llColorful = llColorful;
        this.llWarmWhite = llWarmWhite;
        this.rrpColorful = rrpColorful;
        this.rrpWarm = rrpWarm;
        this.rvColorBlock = rvColorBlock;
        this.sbColorfulBrightness = sbColorfulBrightness;
        this.sbWarmBrightness = sbWarmBrightness;
        this.tvBNum = tvBNum;
        this.tvBottomNum = tvBottomNum;
        this.tvGNum = tvGNum;
        this.tvRNum = tvRNum;
        this.tvTopNum = tvTopNum;
    }

    /**
     * Preferred entry; it uses the process-wide default DataBindingComponent, which is null unless
     * one was set through DataBindingUtil.
     */
    @NonNull
    public static FragmentBcPaletteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBcPaletteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // With attachToParent true the inflated root is added to parent; with false, parent only
        // supplies the layout params.
        return ViewDataBinding.<FragmentBcPaletteBinding>inflateInternal(inflater, R.layout.fragment_bc_palette, parent, attachToParent, component);
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * container.
     */
    @NonNull
    public static FragmentBcPaletteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBcPaletteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentBcPaletteBinding>inflateInternal(inflater, R.layout.fragment_bc_palette, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_bc_palette instead of inflating a new one.
     */
    public static FragmentBcPaletteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBcPaletteBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to build for view; the cast narrows
        // the generic result to this type.
        return (FragmentBcPaletteBinding)bind(component, view, R.layout.fragment_bc_palette);
    }
}
