/*
 * Holds the MagicIndicator and ViewPager2 of fragment_cf_rhythm as public final fields, set once
 * by the protected constructor from the subclass's mapped views. The static inflate and bind
 * overloads all resolve to ViewDataBinding with R.layout.fragment_cf_rhythm. Those without a
 * component use DataBindingUtil.getDefaultComponent(), and the two overloads that take a component
 * are marked deprecated.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.calderio.lotusecho.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Views of fragment_cf_rhythm that the code reads.
 */
public abstract class FragmentCfRhythmBinding extends ViewDataBinding {
    @NonNull
    public final MagicIndicator magic;

    @NonNull
    public final ViewPager2 vpRhythm;

    /**
     * The subclass passes 0 for _localFieldCount, since it tracks nothing observable.
     */
    protected FragmentCfRhythmBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MagicIndicator magic, ViewPager2 vpRhythm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.magic = magic;
        this.vpRhythm = vpRhythm;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; with false, root only supplies
     * layout parameters for the new view.
     */
    @NonNull
    public static FragmentCfRhythmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCfRhythmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCfRhythmBinding>inflateInternal(inflater, R.layout.fragment_cf_rhythm, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCfRhythmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCfRhythmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the caller must attach the returned root
        // view itself.
        return ViewDataBinding.<FragmentCfRhythmBinding>inflateInternal(inflater, R.layout.fragment_cf_rhythm, null, false, component);
    }

    public static FragmentCfRhythmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCfRhythmBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCfRhythmBinding)bind(component, view, R.layout.fragment_cf_rhythm);
    }
}
