/*
 * Declares the binding type for the item_built_in layout: the FrameLayout root and the
 * RoundedImageView as public final fields, plus a bindable CommonBuiltInBgModel variable m that
 * the subclass assigns through setM. Each static inflate or bind overload ends in a
 * ViewDataBinding call with R.layout.item_built_in. Overloads without a component argument pass
 * the default binding component.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;
import com.calderio.lotusecho.model.CommonBuiltInBgModel;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemBuiltInBinding extends ViewDataBinding {
  public final FrameLayout flItem;

  public final RoundedImageView rivBg;

  @Bindable
  protected CommonBuiltInBgModel mM;

  /**
   * The subclass passes views from its mapped array in this parameter order, so the order here
   * must match its casts.
   */
  protected ItemBuiltInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flItem, RoundedImageView rivBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flItem = flItem;
    this.rivBg = rivBg;
  }

  public abstract void setM(CommonBuiltInBgModel m);

  public CommonBuiltInBgModel getM() {
    return mM;
  }

  public static ItemBuiltInBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBuiltInBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout params to the new view; with true, the
    // view is also added to root.
    return ViewDataBinding.<ItemBuiltInBinding>inflateInternal(inflater, R.layout.item_built_in, root, attachToRoot, component);
  }

  public static ItemBuiltInBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBuiltInBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes no parent, so the view is not attached and gets no parent layout params.
    return ViewDataBinding.<ItemBuiltInBinding>inflateInternal(inflater, R.layout.item_built_in, null, false, component);
  }

  public static ItemBuiltInBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBuiltInBinding bind(View view, Object component) {
    // The cast holds because the layout id picks this layout's binding class.
    return (ItemBuiltInBinding)bind(component, view, R.layout.item_built_in);
  }
}
