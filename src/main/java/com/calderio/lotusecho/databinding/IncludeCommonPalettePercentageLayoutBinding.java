/*
 * Gives typed handles to a row of preset percentages: a LinearLayout container plus five
 * ShadowLayout cells and five TextViews, one of each for 0, 25, 50, 75 and 100 percent. The
 * ShadowLayout here is the app's own view class. Static inflate and bind overloads pass layout id
 * include_common_palette_percentage_layout to ViewDataBinding, which builds the subclass for that
 * id, and that subclass assigns the fields through the protected constructor.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;
import com.calderio.lotusecho.view.ShadowLayout;

/**
 * Views of R.layout.include_common_palette_percentage_layout. Preset percentages of the white
 * palettes.
 */
public abstract class IncludeCommonPalettePercentageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPercentage;

  @NonNull
  public final ShadowLayout sdlFiftyPercent;

  @NonNull
  public final ShadowLayout sdlOneHundredPercent;

  @NonNull
  public final ShadowLayout sdlSeventyFivePercent;

  @NonNull
  public final ShadowLayout sdlTwentyFivePercent;

  @NonNull
  public final ShadowLayout sdlZeroPercent;

  @NonNull
  public final TextView tvFiftyPercent;

  @NonNull
  public final TextView tvOneHundredPercent;

  @NonNull
  public final TextView tvSeventyFivePercent;

  @NonNull
  public final TextView tvTwentyFivePercent;

  @NonNull
  public final TextView tvZeroPercent;

  /**
   * Parameters are grouped by view type and then ordered by name, not by percentage. Several share
   * one type, so a caller that swaps two would still compile but would link a cell to the wrong
   * label.
   */
  protected IncludeCommonPalettePercentageLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llPercentage, ShadowLayout sdlFiftyPercent,
      ShadowLayout sdlOneHundredPercent, ShadowLayout sdlSeventyFivePercent,
      ShadowLayout sdlTwentyFivePercent, ShadowLayout sdlZeroPercent, TextView tvFiftyPercent,
      TextView tvOneHundredPercent, TextView tvSeventyFivePercent, TextView tvTwentyFivePercent,
      TextView tvZeroPercent) {
    // The view fields are final and set once here; the base class keeps the component and the
    // count of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.llPercentage = llPercentage;
    this.sdlFiftyPercent = sdlFiftyPercent;
    this.sdlOneHundredPercent = sdlOneHundredPercent;
    this.sdlSeventyFivePercent = sdlSeventyFivePercent;
    this.sdlTwentyFivePercent = sdlTwentyFivePercent;
    this.sdlZeroPercent = sdlZeroPercent;
    this.tvFiftyPercent = tvFiftyPercent;
    this.tvOneHundredPercent = tvOneHundredPercent;
    this.tvSeventyFivePercent = tvSeventyFivePercent;
    this.tvTwentyFivePercent = tvTwentyFivePercent;
    this.tvZeroPercent = tvZeroPercent;
  }

  @NonNull
  public static IncludeCommonPalettePercentageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeCommonPalettePercentageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the palette row and returns the binding made for it. attachToRoot decides whether
    // the row joins root or root only sizes it.
    return ViewDataBinding.<IncludeCommonPalettePercentageLayoutBinding>inflateInternal(inflater, R.layout.include_common_palette_percentage_layout, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeCommonPalettePercentageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeCommonPalettePercentageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<IncludeCommonPalettePercentageLayoutBinding>inflateInternal(inflater, R.layout.include_common_palette_percentage_layout, null, false, component);
  }

  public static IncludeCommonPalettePercentageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeCommonPalettePercentageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from this layout. The cast holds only if the binding lookup
    // maps this layout id to this type.
    return (IncludeCommonPalettePercentageLayoutBinding)bind(component, view, R.layout.include_common_palette_percentage_layout);
  }
}
