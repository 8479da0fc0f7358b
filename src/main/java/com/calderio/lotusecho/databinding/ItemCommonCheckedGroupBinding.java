/*
 * Declares the binding type for the item_common_checked_group layout. It holds four views as
 * public final fields and a bindable CommonCheckModel variable m. The subclass implements setM and
 * copies the model's checked state and name into ivCheck and tvName. The static inflate and bind
 * overloads each end in one ViewDataBinding call with this layout id. Overloads without a
 * component argument use the default binding component.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;
import com.calderio.lotusecho.model.CommonCheckModel;

public abstract class ItemCommonCheckedGroupBinding extends ViewDataBinding {
  public final RelativeLayout itemCheck;

  public final ImageView ivCheck;

  public final ImageView ivSingle;

  public final TextView tvName;

  @Bindable
  protected CommonCheckModel mM;

  /**
   * The subclass casts its mapped slots in this parameter order, so a reordering here must be
   * matched there.
   */
  protected ItemCommonCheckedGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout itemCheck, ImageView ivCheck, ImageView ivSingle,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCheck = itemCheck;
    this.ivCheck = ivCheck;
    this.ivSingle = ivSingle;
    this.tvName = tvName;
  }

  /**
   * Implementations also observe the model, so later whole-model changes reach the views.
   */
  public abstract void setM(CommonCheckModel m);

  public CommonCheckModel getM() {
    return mM;
  }

  public static ItemCommonCheckedGroupBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommonCheckedGroupBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout params; with true, the view is also added
    // to root.
    return ViewDataBinding.<ItemCommonCheckedGroupBinding>inflateInternal(inflater, R.layout.item_common_checked_group, root, attachToRoot, component);
  }

  public static ItemCommonCheckedGroupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommonCheckedGroupBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes no parent, so the view is not attached and gets no parent layout params.
    return ViewDataBinding.<ItemCommonCheckedGroupBinding>inflateInternal(inflater, R.layout.item_common_checked_group, null, false, component);
  }

  public static ItemCommonCheckedGroupBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommonCheckedGroupBinding bind(View view,
      Object component) {
    // The cast holds because the layout id picks this layout's binding class.
    return (ItemCommonCheckedGroupBinding)bind(component, view, R.layout.item_common_checked_group);
  }
}
