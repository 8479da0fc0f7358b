/*
 * Exposes fragment_music as four nested bindings, one per included layout, instead of plain views.
 * Callers reach an included layout's own views through includeCf, includePlay, includeSy or
 * includeTop. They obtain this object through the static inflate or bind methods, all of which
 * pass R.layout.fragment_music to ViewDataBinding.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;

/**
 * Views of fragment_music that the code reads.
 */
public abstract class FragmentMusicBinding extends ViewDataBinding {
    /**
     * includeCf and includeSy have distinct binding types, so each refers to a different include
     * layout.
     */
    @NonNull
    public final IncludeCfCommonRhythmModeLayoutBinding includeCf;

    @NonNull
    public final IncludeCommonFragmentMusicPlayLayoutBinding includePlay;

    @NonNull
    public final IncludeSyCommonRhythmModeLayoutBinding includeSy;

    @NonNull
    public final IncludeCommonFragmentMusicTopLayoutBinding includeTop;

    /**
     * Parameters follow alphabetical field order, not layout order; the subclass supplies each
     * include from its own slot.
     */
    protected FragmentMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
        IncludeCfCommonRhythmModeLayoutBinding includeCf,
        IncludeCommonFragmentMusicPlayLayoutBinding includePlay,
        IncludeSyCommonRhythmModeLayoutBinding includeSy,
        IncludeCommonFragmentMusicTopLayoutBinding includeTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeCf = includeCf;
        this.includePlay = includePlay;
        this.includeSy = includeSy;
        this.includeTop = includeTop;
    }

    @NonNull
    public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflating the outer layout also inflates all four includes, so the include fields are
        // populated once this returns.
        return ViewDataBinding.<FragmentMusicBinding>inflateInternal(inflater, R.layout.fragment_music, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attach; the caller places the returned root.
        return ViewDataBinding.<FragmentMusicBinding>inflateInternal(inflater, R.layout.fragment_music, null, false, component);
    }

    public static FragmentMusicBinding bind(@NonNull View view) {
        // For a view inflated from fragment_music without going through these inflate methods.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMusicBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMusicBinding)bind(component, view, R.layout.fragment_music);
    }
}
