/*
 * Declares the background settings screen's reachable views, six TextViews and two ColorSeekBars,
 * and the static ways to inflate R.layout.activity_change_background or bind a view from it. The
 * subclass fills every field once from its mapped slots. The inflate and bind overloads without a
 * component supply DataBindingUtil's default one and forward to the overloads that call
 * ViewDataBinding.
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
import com.rtugeek.android.colorseekbar.ColorSeekBar;

/**
 * Views of R.layout.activity_change_background. Background picture choices with blur and
 * transparency bars.
 */
public abstract class ActivityChangeBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final ColorSeekBar sbAmbiguity;

  @NonNull
  public final ColorSeekBar sbTransparency;

  @NonNull
  public final TextView tvAlbumSelection;

  @NonNull
  public final TextView tvAmbiguity;

  @NonNull
  public final TextView tvBuiltInPicture;

  @NonNull
  public final TextView tvFollowSystem;

  @NonNull
  public final TextView tvPhotograph;

  @NonNull
  public final TextView tvTransparency;

  /**
   * Eight views in a fixed, alphabetical order, the two bars first and then the six text views;
   * the subclass passes each from its mapped slot, so reordering here means reordering there too.
   */
  protected ActivityChangeBackgroundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ColorSeekBar sbAmbiguity, ColorSeekBar sbTransparency,
      TextView tvAlbumSelection, TextView tvAmbiguity, TextView tvBuiltInPicture,
      TextView tvFollowSystem, TextView tvPhotograph, TextView tvTransparency) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sbAmbiguity = sbAmbiguity;
    this.sbTransparency = sbTransparency;
    this.tvAlbumSelection = tvAlbumSelection;
    this.tvAmbiguity = tvAmbiguity;
    this.tvBuiltInPicture = tvBuiltInPicture;
    this.tvFollowSystem = tvFollowSystem;
    this.tvPhotograph = tvPhotograph;
    this.tvTransparency = tvTransparency;
  }

  @NonNull
  public static ActivityChangeBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only matters when root is non-null; then root also supplies the layout
    // parameters for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeBackgroundBinding>inflateInternal(inflater, R.layout.activity_change_background, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, nothing is attached and the caller adds getRoot() to a view tree.
    return ViewDataBinding.<ActivityChangeBackgroundBinding>inflateInternal(inflater, R.layout.activity_change_background, null, false, component);
  }

  public static ActivityChangeBackgroundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeBackgroundBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from this layout, since the layout id picks the binding
    // class.
    return (ActivityChangeBackgroundBinding)bind(component, view, R.layout.activity_change_background);
  }
}
