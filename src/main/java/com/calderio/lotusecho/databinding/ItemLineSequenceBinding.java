/*
 * Typed access to the item_line_sequence layout. Its final fields are the check ImageView and
 * RelativeLayout, the tvLineS TextView and a plain View named viewLine, alongside a bindable
 * LineSequenceModel variable m. The static inflate methods all pass R.layout.item_line_sequence to
 * ViewDataBinding.inflateInternal, and bind adopts a view already built from that layout. When no
 * component is given, DataBindingUtil.getDefaultComponent() is used.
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
import com.calderio.lotusecho.model.LineSequenceModel;

public abstract class ItemLineSequenceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final RelativeLayout rlCheck;

  @NonNull
  public final TextView tvLineS;

  /**
   * Typed as View, so only the base View API is available without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Written by the subclass setter and returned unchanged by getM.
   */
  @Bindable
  protected LineSequenceModel mM;

  /**
   * The views come in already resolved; the count sets how many observable objects may be
   * registered.
   */
  protected ItemLineSequenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCheck, RelativeLayout rlCheck, TextView tvLineS, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.rlCheck = rlCheck;
    this.tvLineS = tvLineS;
    this.viewLine = viewLine;
  }

  public abstract void setM(@Nullable LineSequenceModel m);

  @Nullable
  public LineSequenceModel getM() {
    return mM;
  }

  @NonNull
  public static ItemLineSequenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLineSequenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot false with a non-null root inflates with root's layout parameters but
    // leaves adding the view to the caller.
    return ViewDataBinding.<ItemLineSequenceBinding>inflateInternal(inflater, R.layout.item_line_sequence, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLineSequenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLineSequenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view has no layout parameters from a container until the caller
    // adds it.
    return ViewDataBinding.<ItemLineSequenceBinding>inflateInternal(inflater, R.layout.item_line_sequence, null, false, component);
  }

  public static ItemLineSequenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLineSequenceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an item_line_sequence inflation.
    return (ItemLineSequenceBinding)bind(component, view, R.layout.item_line_sequence);
  }
}
