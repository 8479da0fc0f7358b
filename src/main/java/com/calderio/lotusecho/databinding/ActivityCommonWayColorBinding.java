/*
 * Holds the views of the activity_common_way_color layout as final, non-null fields, and provides
 * static factories that inflate the layout or bind a view already inflated from it. The fields are
 * a frame container, a bottom cell, and four parallel groups (Palette, Model, Mic, Timing), each
 * made of a LinearLayout, RelativeLayout, ImageView and TextView. The remaining fields are
 * ivCover, ivLight, llBtn and sdlClose. Overloads without a component argument pass
 * DataBindingUtil's default to the deprecated overloads that call ViewDataBinding, and the
 * subclass fills the fields once through the protected constructor.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;
import com.lihang.ShadowLayout;

public abstract class ActivityCommonWayColorBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageView ivModel;

  @NonNull
  public final ImageView ivPalette;

  @NonNull
  public final ImageView ivTiming;

  /**
   * Declared as a FrameLayout even though it shares the ll prefix of the LinearLayout fields.
   */
  @NonNull
  public final FrameLayout llBottomCell;

  @NonNull
  public final LinearLayout llBtn;

  /**
   * This is the first field of the four parallel groups; each group name (Mic, Model, Palette,
   * Timing) appears with ll, rl, iv and tv prefixes.
   */
  @NonNull
  public final LinearLayout llMic;

  @NonNull
  public final LinearLayout llModel;

  @NonNull
  public final LinearLayout llPalette;

  @NonNull
  public final LinearLayout llTiming;

  @NonNull
  public final RelativeLayout rlMic;

  @NonNull
  public final RelativeLayout rlModel;

  @NonNull
  public final RelativeLayout rlPalette;

  @NonNull
  public final RelativeLayout rlTiming;

  @NonNull
  public final ShadowLayout sdlClose;

  @NonNull
  public final TextView tvMic;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvPalette;

  @NonNull
  public final TextView tvTiming;

  /**
   * The twenty-two views arrive in alphabetical field order, not layout order; the subclass passes
   * 0 as _localFieldCount and reports no field changes.
   */
  protected ActivityCommonWayColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, ImageView ivCover, ImageView ivLight, ImageView ivMic,
      ImageView ivModel, ImageView ivPalette, ImageView ivTiming, FrameLayout llBottomCell,
      LinearLayout llBtn, LinearLayout llMic, LinearLayout llModel, LinearLayout llPalette,
      LinearLayout llTiming, RelativeLayout rlMic, RelativeLayout rlModel,
      RelativeLayout rlPalette, RelativeLayout rlTiming, ShadowLayout sdlClose, TextView tvMic,
      TextView tvModel, TextView tvPalette, TextView tvTiming) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.ivCover = ivCover;
    this.ivLight = ivLight;
    this.ivMic = ivMic;
    this.ivModel = ivModel;
    this.ivPalette = ivPalette;
    this.ivTiming = ivTiming;
    this.llBottomCell = llBottomCell;
    this.llBtn = llBtn;
    this.llMic = llMic;
    this.llModel = llModel;
    this.llPalette = llPalette;
    this.llTiming = llTiming;
    this.rlMic = rlMic;
    this.rlModel = rlModel;
    this.rlPalette = rlPalette;
    this.rlTiming = rlTiming;
    this.sdlClose = sdlClose;
    this.tvMic = tvMic;
    this.tvModel = tvModel;
    this.tvPalette = tvPalette;
    this.tvTiming = tvTiming;
  }

  @NonNull
  public static ActivityCommonWayColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new root is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonWayColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the return type of inflateInternal.
    return ViewDataBinding.<ActivityCommonWayColorBinding>inflateInternal(inflater, R.layout.activity_common_way_color, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonWayColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonWayColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root to a container.
    return ViewDataBinding.<ActivityCommonWayColorBinding>inflateInternal(inflater, R.layout.activity_common_way_color, null, false, component);
  }

  public static ActivityCommonWayColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonWayColorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the result of ViewDataBinding's bind for
    // R.layout.activity_common_way_color.
    return (ActivityCommonWayColorBinding)bind(component, view, R.layout.activity_common_way_color);
  }
}
