/*
 * Gives typed access to the views of the item_timing_week layout and to the TimingWeekModel shown
 * in it. The constructor stores the check image, its container, the name text and a plain View
 * named viewLine, all located by the subclass, and mM holds the model behind getM. The inflate and
 * bind overloads all route to ViewDataBinding with R.layout.item_timing_week. They use
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
import com.calderio.lotusecho.model.TimingWeekModel;

public abstract class ItemTimingWeekBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final RelativeLayout rlCheck;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewLine;

  /**
   * Null until setM is called.
   */
  @Bindable
  protected TimingWeekModel mM;

  /**
   * The root LinearLayout is not among these fields; ItemTimingWeekBindingImpl keeps it privately.
   */
  protected ItemTimingWeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCheck, RelativeLayout rlCheck, TextView tvName, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.rlCheck = rlCheck;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  /**
   * The implementation stores the model, watches it and schedules a rebind of the check image and
   * the name.
   */
  public abstract void setM(@Nullable TimingWeekModel m);

  @Nullable
  public TimingWeekModel getM() {
    return mM;
  }

  @NonNull
  public static ItemTimingWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimingWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTimingWeekBinding>inflateInternal(inflater, R.layout.item_timing_week, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTimingWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimingWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller must add the root view.
    return ViewDataBinding.<ItemTimingWeekBinding>inflateInternal(inflater, R.layout.item_timing_week, null, false, component);
  }

  public static ItemTimingWeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTimingWeekBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_timing_week layout.
    return (ItemTimingWeekBinding)bind(component, view, R.layout.item_timing_week);
  }
}
