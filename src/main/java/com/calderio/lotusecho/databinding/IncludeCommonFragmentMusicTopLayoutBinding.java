/*
 * Holds typed references to the two named views of include_common_fragment_music_top_layout, a
 * MusicBarView and a RecyclerView. The static inflate and bind methods ask ViewDataBinding for the
 * concrete subclass for this layout id, and that subclass fills both fields through the protected
 * constructor.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calderio.lotusecho.R;
import com.calderio.lotusecho.view.MusicBarView;

public abstract class IncludeCommonFragmentMusicTopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MusicBarView mbv;

  @NonNull
  public final RecyclerView rvMusic;

  /**
   * The subclass passes mbv and rvMusic in this order, with 0 as the observable field count.
   */
  protected IncludeCommonFragmentMusicTopLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MusicBarView mbv, RecyclerView rvMusic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mbv = mbv;
    this.rvMusic = rvMusic;
  }

  @NonNull
  public static IncludeCommonFragmentMusicTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false the caller must add the returned root
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeCommonFragmentMusicTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeCommonFragmentMusicTopLayoutBinding>inflateInternal(inflater, R.layout.include_common_fragment_music_top_layout, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeCommonFragmentMusicTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeCommonFragmentMusicTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root has no parent-supplied layout parameters.
    return ViewDataBinding.<IncludeCommonFragmentMusicTopLayoutBinding>inflateInternal(inflater, R.layout.include_common_fragment_music_top_layout, null, false, component);
  }

  public static IncludeCommonFragmentMusicTopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeCommonFragmentMusicTopLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup is keyed on this layout's id.
    return (IncludeCommonFragmentMusicTopLayoutBinding)bind(component, view, R.layout.include_common_fragment_music_top_layout);
  }
}
