/*
 * Holds typed references to the views of the settings screen layout, so callers can reach each
 * row, icon and text without looking views up by id. The static inflate and bind methods either
 * create the activity_setting layout or attach to a view already inflated from it. Each returns a
 * binding that the data binding runtime builds for that layout id. The constructor only stores the
 * views it is handed. Every field is public and final, so a binding keeps pointing at the views it
 * was built with for its whole life.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;

/**
 * Abstract so the runtime can supply a subclass that knows where each view sits in the inflated
 * hierarchy; callers depend only on these fields and the static factories.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  /**
   * Icon fields start here; each is set once in the constructor from the view the subclass found
   * and is never reassigned.
   */
  @NonNull
  public final ImageView ivAbout;

  @NonNull
  public final ImageView ivAboutLabel;

  @NonNull
  public final ImageView ivAddDevice;

  @NonNull
  public final ImageView ivAutoConnect;

  @NonNull
  public final ImageView ivAutoDevice;

  @NonNull
  public final ImageView ivAutoMemoryConnect;

  @NonNull
  public final ImageView ivChangeBg;

  @NonNull
  public final ImageView ivChangeBgLabel;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivConnect;

  @NonNull
  public final ImageView ivEquipmentType;

  @NonNull
  public final ImageView ivEquipmentTypeLabel;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivFeedbackLabel;

  @NonNull
  public final ImageView ivLabelOne;

  @NonNull
  public final ImageView ivLabelThree;

  @NonNull
  public final ImageView ivLabelTwo;

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final ImageView ivLanguageLabel;

  @NonNull
  public final ImageView ivLineOrder;

  @NonNull
  public final ImageView ivLineOrderLabel;

  @NonNull
  public final ImageView ivManualConnect;

  @NonNull
  public final ImageView ivPointSetting;

  @NonNull
  public final ImageView ivPointSettingLabel;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShareLabel;

  /**
   * The linear layouts group section headers and the auto-add block, while the relative layouts
   * that follow are the containers of the individual setting rows.
   */
  @NonNull
  public final LinearLayout llAddDeviceLabel;

  @NonNull
  public final LinearLayout llAutoAdd;

  @NonNull
  public final LinearLayout llConnectLabel;

  @NonNull
  public final LinearLayout llOtherLabel;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlAutoAdd;

  @NonNull
  public final RelativeLayout rlAutoConnect;

  @NonNull
  public final RelativeLayout rlChangeBg;

  @NonNull
  public final RelativeLayout rlEquipmentType;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlLanguage;

  @NonNull
  public final RelativeLayout rlLineOrder;

  @NonNull
  public final RelativeLayout rlManualConnect;

  @NonNull
  public final RelativeLayout rlMemoryConnect;

  @NonNull
  public final RelativeLayout rlPointSetting;

  @NonNull
  public final RelativeLayout rlShare;

  /**
   * Text fields start here; all are plain TextView except one, so code assigning them to local
   * variables must respect that type.
   */
  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAutoConnect;

  @NonNull
  public final TextView tvAutoDevice;

  @NonNull
  public final TextView tvAutoMemoryConnect;

  @NonNull
  public final TextView tvChangeBg;

  /**
   * The only AppCompatTextView in this binding, so code that needs AppCompat-specific calls can
   * use it without a cast, but passing a plain TextView here will not compile.
   */
  @NonNull
  public final AppCompatTextView tvDeviceTypeValue;

  @NonNull
  public final TextView tvEquipmentType;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvHint3;

  @NonNull
  public final TextView tvHint4;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabel3;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLanguageValue;

  @NonNull
  public final TextView tvLineOrder;

  @NonNull
  public final TextView tvLineOrderValue;

  @NonNull
  public final TextView tvManualConnect;

  @NonNull
  public final TextView tvPointSetting;

  @NonNull
  public final TextView tvPointValue;

  @NonNull
  public final TextView tvShare;

  /**
   * Parameters arrive positionally from the subclass, so their order is a contract with it. Many
   * of them share the type ImageView or TextView, so reordering or inserting one without updating
   * that call still compiles but pairs a field with the wrong view. _localFieldCount is the number
   * of observable objects the subclass watches and goes straight to the runtime.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAbout, ImageView ivAboutLabel, ImageView ivAddDevice, ImageView ivAutoConnect,
      ImageView ivAutoDevice, ImageView ivAutoMemoryConnect, ImageView ivChangeBg,
      ImageView ivChangeBgLabel, ImageView ivCheck, ImageView ivConnect, ImageView ivEquipmentType,
      ImageView ivEquipmentTypeLabel, ImageView ivFeedback, ImageView ivFeedbackLabel,
      ImageView ivLabelOne, ImageView ivLabelThree, ImageView ivLabelTwo, ImageView ivLanguage,
      ImageView ivLanguageLabel, ImageView ivLineOrder, ImageView ivLineOrderLabel,
      ImageView ivManualConnect, ImageView ivPointSetting, ImageView ivPointSettingLabel,
      ImageView ivShare, ImageView ivShareLabel, LinearLayout llAddDeviceLabel,
      LinearLayout llAutoAdd, LinearLayout llConnectLabel, LinearLayout llOtherLabel,
      RelativeLayout rlAbout, RelativeLayout rlAutoAdd, RelativeLayout rlAutoConnect,
      RelativeLayout rlChangeBg, RelativeLayout rlEquipmentType, RelativeLayout rlFeedback,
      RelativeLayout rlLanguage, RelativeLayout rlLineOrder, RelativeLayout rlManualConnect,
      RelativeLayout rlMemoryConnect, RelativeLayout rlPointSetting, RelativeLayout rlShare,
      TextView tvAbout, TextView tvAutoConnect, TextView tvAutoDevice,
      TextView tvAutoMemoryConnect, TextView tvChangeBg, AppCompatTextView tvDeviceTypeValue,
      TextView tvEquipmentType, TextView tvFeedback, TextView tvHint1, TextView tvHint2,
      TextView tvHint3, TextView tvHint4, TextView tvLabel1, TextView tvLabel2, TextView tvLabel3,
      TextView tvLanguage, TextView tvLanguageValue, TextView tvLineOrder, TextView tvLineOrderValue,
      TextView tvManualConnect, TextView tvPointSetting, TextView tvPointValue, TextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    // Plain assignments with no null check, so the @NonNull promise on each field depends on the
    // subclass finding every view.
    this.ivAbout = ivAbout;
    this.ivAboutLabel = ivAboutLabel;
    this.ivAddDevice = ivAddDevice;
    this.ivAutoConnect = ivAutoConnect;
    this.ivAutoDevice = ivAutoDevice;
    this.ivAutoMemoryConnect = ivAutoMemoryConnect;
    this.ivChangeBg = ivChangeBg;
    this.ivChangeBgLabel = ivChangeBgLabel;
    this.ivCheck = ivCheck;
    this.ivConnect = ivConnect;
    this.ivEquipmentType = ivEquipmentType;
    this.ivEquipmentTypeLabel = ivEquipmentTypeLabel;
    this.ivFeedback = ivFeedback;
    this.ivFeedbackLabel = ivFeedbackLabel;
    this.ivLabelOne = ivLabelOne;
    this.ivLabelThree = ivLabelThree;
    this.ivLabelTwo = ivLabelTwo;
    this.ivLanguage = ivLanguage;
    this.ivLanguageLabel = ivLanguageLabel;
    this.ivLineOrder = ivLineOrder;
    this.ivLineOrderLabel = ivLineOrderLabel;
    this.ivManualConnect = ivManualConnect;
    this.ivPointSetting = ivPointSetting;
    this.ivPointSettingLabel = ivPointSettingLabel;
    this.ivShare = ivShare;
    this.ivShareLabel = ivShareLabel;
    this.llAddDeviceLabel = llAddDeviceLabel;
    this.llAutoAdd = llAutoAdd;
    this.llConnectLabel = llConnectLabel;
    this.llOtherLabel = llOtherLabel;
    this.rlAbout = rlAbout;
    this.rlAutoAdd = rlAutoAdd;
    this.rlAutoConnect = rlAutoConnect;
    this.rlChangeBg = rlChangeBg;
    this.rlEquipmentType = rlEquipmentType;
    this.rlFeedback = rlFeedback;
    this.rlLanguage = rlLanguage;
    this.rlLineOrder = rlLineOrder;
    this.rlManualConnect = rlManualConnect;
    this.rlMemoryConnect = rlMemoryConnect;
    this.rlPointSetting = rlPointSetting;
    this.rlShare = rlShare;
    this.tvAbout = tvAbout;
    this.tvAutoConnect = tvAutoConnect;
    this.tvAutoDevice = tvAutoDevice;
    this.tvAutoMemoryConnect = tvAutoMemoryConnect;
    this.tvChangeBg = tvChangeBg;
    this.tvDeviceTypeValue = tvDeviceTypeValue;
    this.tvEquipmentType = tvEquipmentType;
    this.tvFeedback = tvFeedback;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvHint3 = tvHint3;
    this.tvHint4 = tvHint4;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvLanguage = tvLanguage;
    this.tvLanguageValue = tvLanguageValue;
    this.tvLineOrder = tvLineOrder;
    this.tvLineOrderValue = tvLineOrderValue;
    this.tvManualConnect = tvManualConnect;
    this.tvPointSetting = tvPointSetting;
    this.tvPointValue = tvPointValue;
    this.tvShare = tvShare;
  }

  /**
   * Uses the runtime's default component. With attachToRoot false, root only supplies layout
   * parameters and the new view is not added to it.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_setting and builds the binding in one step; the component is passed to the
    // runtime as given and may be null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  /**
   * No parent at all, so the view gets no layout parameters from a container and the caller must
   * attach it itself.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The explicit type argument lets the runtime's generic result be returned as this class. The
    // null parent and false flag match the no-parent overload above.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  /**
   * Binds to views that already exist instead of inflating. The view must be the root of an
   * activity_setting hierarchy, because the lookup is keyed by that layout id.
   */
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime returns the general binding type, so the cast narrows it to this class.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
