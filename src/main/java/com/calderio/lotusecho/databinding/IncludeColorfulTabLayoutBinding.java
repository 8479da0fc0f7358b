/*
 * Holds typed references to the views of include_colorful_tab_layout, so callers can reach them
 * without looking views up by id. There are five groups (palette, rhythm, mode, scene and timing),
 * each with a LinearLayout, a RelativeLayout, an ImageView and an AppCompatTextView, plus
 * llBottomCell. The static inflate and bind methods pass the work to ViewDataBinding, which builds
 * the concrete subclass for this layout id and fills these final fields through the protected
 * constructor. Use inflate when the views do not exist yet and bind when the layout has already
 * been inflated.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;

public abstract class IncludeColorfulTabLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final ImageView ivPalette;

  @NonNull
  public final ImageView ivRhythm;

  @NonNull
  public final ImageView ivScene;

  @NonNull
  public final ImageView ivTiming;

  /**
   * llBottomCell is the layout's root view: the concrete subclass fills it from slot 0 of the
   * mapped views and clears its tag.
   */
  @NonNull
  public final FrameLayout llBottomCell;

  @NonNull
  public final LinearLayout llMode;

  @NonNull
  public final LinearLayout llPalette;

  @NonNull
  public final LinearLayout llRhythm;

  @NonNull
  public final LinearLayout llScene;

  @NonNull
  public final LinearLayout llTiming;

  @NonNull
  public final RelativeLayout rlMode;

  @NonNull
  public final RelativeLayout rlPalette;

  @NonNull
  public final RelativeLayout rlRhythm;

  @NonNull
  public final RelativeLayout rlScene;

  @NonNull
  public final RelativeLayout rlTiming;

  @NonNull
  public final AppCompatTextView tvMode;

  @NonNull
  public final AppCompatTextView tvPalette;

  @NonNull
  public final AppCompatTextView tvRhythm;

  @NonNull
  public final AppCompatTextView tvScene;

  @NonNull
  public final AppCompatTextView tvTiming;

  /**
   * The view arguments arrive in alphabetical order of field name, not layout order, so a subclass
   * must match this signature position by position or views land in the wrong fields; the shown
   * subclass passes 0 for _localFieldCount because nothing is observed.
   */
  protected IncludeColorfulTabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMode, ImageView ivPalette, ImageView ivRhythm, ImageView ivScene,
      ImageView ivTiming, FrameLayout llBottomCell, LinearLayout llMode, LinearLayout llPalette,
      LinearLayout llRhythm, LinearLayout llScene, LinearLayout llTiming, RelativeLayout rlMode,
      RelativeLayout rlPalette, RelativeLayout rlRhythm, RelativeLayout rlScene,
      RelativeLayout rlTiming, AppCompatTextView tvMode, AppCompatTextView tvPalette,
      AppCompatTextView tvRhythm, AppCompatTextView tvScene, AppCompatTextView tvTiming) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMode = ivMode;
    this.ivPalette = ivPalette;
    this.ivRhythm = ivRhythm;
    this.ivScene = ivScene;
    this.ivTiming = ivTiming;
    this.llBottomCell = llBottomCell;
    this.llMode = llMode;
    this.llPalette = llPalette;
    this.llRhythm = llRhythm;
    this.llScene = llScene;
    this.llTiming = llTiming;
    this.rlMode = rlMode;
    this.rlPalette = rlPalette;
    this.rlRhythm = rlRhythm;
    this.rlScene = rlScene;
    this.rlTiming = rlTiming;
    this.tvMode = tvMode;
    this.tvPalette = tvPalette;
    this.tvRhythm = tvRhythm;
    this.tvScene = tvScene;
    this.tvTiming = tvTiming;
  }

  @NonNull
  public static IncludeColorfulTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false, root only supplies layout
    // parameters and the caller must add the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeColorfulTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which concrete class is built; the type argument only fixes the return
    // type.
    return ViewDataBinding.<IncludeColorfulTabLayoutBinding>inflateInternal(inflater, R.layout.include_colorful_tab_layout, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeColorfulTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeColorfulTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root view comes back detached and without parent-supplied
    // layout parameters.
    return ViewDataBinding.<IncludeColorfulTabLayoutBinding>inflateInternal(inflater, R.layout.include_colorful_tab_layout, null, false, component);
  }

  public static IncludeColorfulTabLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeColorfulTabLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view; the cast holds because the lookup is keyed on this same
    // layout id.
    return (IncludeColorfulTabLayoutBinding)bind(component, view, R.layout.include_colorful_tab_layout);
  }
}
