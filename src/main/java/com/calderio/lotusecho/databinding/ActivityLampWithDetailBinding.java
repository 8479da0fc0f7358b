/*
 * Holds the twenty-one views of the lamp settings layout and offers static factories that inflate
 * R.layout.activity_lamp_with_detail or bind to a view already inflated from it. The fields cover
 * a detail row, a group row, a line sequence row, a point setting row, a light color row, and
 * their labels, arrows, counts and a remove text. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Inflation ends in inflateInternal and binding in
 * ViewDataBinding.bind, both with the same layout id. Every field is final and set once, in the
 * constructor.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;

/**
 * Views of R.layout.activity_lamp_with_detail. Settings rows of the current lamp or group.
 */
public abstract class ActivityLampWithDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGroup;

  @NonNull
  public final ImageView ivImg;

  /**
   * An arrow image for the point setting row, kept separate from the plain right arrow and the
   * line arrow.
   */
  @NonNull
  public final ImageView ivPointSettingRightArrowLine;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivRightArrowLine;

  /**
   * Row containers exist as both linear layouts and relative layouts. Which fields share a row
   * follows from the layout, not from this class.
   */
  @NonNull
  public final LinearLayout llLightColor;

  @NonNull
  public final LinearLayout llLineSequence;

  @NonNull
  public final LinearLayout llPointSetting;

  @NonNull
  public final RelativeLayout rlGroup;

  /**
   * Row for the lamp detail. A caller reaches the detail screen through this view's own listeners,
   * since this class sets none.
   */
  @NonNull
  public final RelativeLayout rlLampDetail;

  @NonNull
  public final RelativeLayout rlLineSequence;

  @NonNull
  public final RelativeLayout rlPointSetting;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLightColor;

  @NonNull
  public final TextView tvLineS;

  @NonNull
  public final TextView tvName;

  /**
   * The number shown is set from outside; nothing in this binding writes it.
   */
  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPointSetting;

  /**
   * A text view, not a button. Any remove action must be wired to it from outside.
   */
  @NonNull
  public final TextView tvRemove;

  /**
   * All twenty-one views arrive in alphabetical order by field name, from ivGroup to tvRemove. A
   * subclass must cast its mapped slots in exactly this order, or a view of the same type lands in
   * the wrong field without any error.
   */
  protected ActivityLampWithDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivGroup, ImageView ivImg,
      ImageView ivPointSettingRightArrowLine, ImageView ivRightArrow, ImageView ivRightArrowLine,
      LinearLayout llLightColor, LinearLayout llLineSequence, LinearLayout llPointSetting,
      RelativeLayout rlGroup, RelativeLayout rlLampDetail, RelativeLayout rlLineSequence,
      RelativeLayout rlPointSetting, TextView tvLabel, TextView tvLabel1, TextView tvLabel2,
      TextView tvLightColor, TextView tvLineS, TextView tvName, TextView tvNum,
      TextView tvPointSetting, TextView tvRemove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGroup = ivGroup;
    this.ivImg = ivImg;
    this.ivPointSettingRightArrowLine = ivPointSettingRightArrowLine;
    this.ivRightArrow = ivRightArrow;
    this.ivRightArrowLine = ivRightArrowLine;
    this.llLightColor = llLightColor;
    this.llLineSequence = llLineSequence;
    this.llPointSetting = llPointSetting;
    this.rlGroup = rlGroup;
    this.rlLampDetail = rlLampDetail;
    this.rlLineSequence = rlLineSequence;
    this.rlPointSetting = rlPointSetting;
    this.tvLabel = tvLabel;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLightColor = tvLightColor;
    this.tvLineS = tvLineS;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPointSetting = tvPointSetting;
    this.tvRemove = tvRemove;
  }

  @NonNull
  public static ActivityLampWithDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLampWithDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_lamp_with_detail. When attachToRoot is true, the new root is
    // added to the given parent.
    return ViewDataBinding.<ActivityLampWithDetailBinding>inflateInternal(inflater, R.layout.activity_lamp_with_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLampWithDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach; the caller adds the returned root to its hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLampWithDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Calls inflateInternal with null and false, so the root starts detached and gets no parent
    // layout params.
    return ViewDataBinding.<ActivityLampWithDetailBinding>inflateInternal(inflater, R.layout.activity_lamp_with_detail, null, false, component);
  }

  public static ActivityLampWithDetailBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLampWithDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from R.layout.activity_lamp_with_detail.
    return (ActivityLampWithDetailBinding)bind(component, view, R.layout.activity_lamp_with_detail);
  }
}
