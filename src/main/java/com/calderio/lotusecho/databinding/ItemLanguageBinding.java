/*
 * Typed access to the item_language layout. It exposes the check ImageView, its RelativeLayout
 * container and the tvLineS TextView as final fields, plus a bindable LanguageModel variable m
 * whose setter a subclass supplies. The inflate overloads reach ViewDataBinding.inflateInternal
 * with R.layout.item_language, and bind wraps an existing view of that layout. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;
import com.calderio.lotusecho.model.LanguageModel;

public abstract class ItemLanguageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final RelativeLayout rlCheck;

  @NonNull
  public final TextView tvLineS;

  /**
   * Holds the last model passed to setM; getM returns it as is, null included.
   */
  @Bindable
  protected LanguageModel mM;

  /**
   * _localFieldCount is how many observable objects the base class may track; the concrete class
   * passes 1, for the model.
   */
  protected ItemLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCheck, RelativeLayout rlCheck, TextView tvLineS) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.rlCheck = rlCheck;
    this.tvLineS = tvLineS;
  }

  public abstract void setM(@Nullable LanguageModel m);

  @Nullable
  public LanguageModel getM() {
    return mM;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. False uses root, when non-null, only for
    // layout parameters.
    return ViewDataBinding.<ItemLanguageBinding>inflateInternal(inflater, R.layout.item_language, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLanguageBinding>inflateInternal(inflater, R.layout.item_language, null, false, component);
  }

  public static ItemLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must come from an inflation of item_language.
    return (ItemLanguageBinding)bind(component, view, R.layout.item_language);
  }
}
