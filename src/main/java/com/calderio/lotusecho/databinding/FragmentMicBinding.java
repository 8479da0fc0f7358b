/*
 * Gives typed, final access to the RecyclerView and SeekBar of the fragment_mic layout. A caller
 * gets an instance in one of two ways: by inflating the layout with one of the static inflate
 * methods, or by binding a view that is already inflated. Every path passes R.layout.fragment_mic
 * to ViewDataBinding, and the two view references are fixed when the object is built.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calderio.lotusecho.R;

/**
 * Views of fragment_mic that the code reads.
 */
public abstract class FragmentMicBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvMic;

    @NonNull
    public final SeekBar sbSens;

    /**
     * Subclasses pass in the views they located; both fields are assigned once here and never
     * change afterwards.
     */
    protected FragmentMicBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rvMic, SeekBar sbSens) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvMic = rvMic;
        this.sbSens = sbSens;
    }

    @NonNull
    public static FragmentMicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; with a null root there is
        // nothing to attach to.
        return ViewDataBinding.<FragmentMicBinding>inflateInternal(inflater, R.layout.fragment_mic, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMicBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is detached and a caller must add it to a
        // container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentMicBinding>inflateInternal(inflater, R.layout.fragment_mic, null, false, component);
    }

    public static FragmentMicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMicBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMicBinding)bind(component, view, R.layout.fragment_mic);
    }
}
