/*
 * Gives typed access to the RecyclerView of the line sequence screen and the static factories for
 * its binding. The inflate overloads without a component argument add DataBindingUtil's default
 * component and call the deprecated ones, which call ViewDataBinding.inflateInternal with
 * R.layout.activity_line_sequence. The bind overloads look up or create the binding for an
 * existing view of that layout.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calderio.lotusecho.R;

/**
 * Views of R.layout.activity_line_sequence. The list of colour-channel orders.
 */
public abstract class ActivityLineSequenceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvLineSequence;

  /**
   * Used by the subclass, which supplies the RecyclerView from its mapped slots.
   */
  protected ActivityLineSequenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvLineSequence) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLineSequence = rvLineSequence;
  }

  @NonNull
  public static ActivityLineSequenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLineSequenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to the given parent.
    return ViewDataBinding.<ActivityLineSequenceBinding>inflateInternal(inflater, R.layout.activity_line_sequence, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLineSequenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLineSequenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is returned unattached.
    return ViewDataBinding.<ActivityLineSequenceBinding>inflateInternal(inflater, R.layout.activity_line_sequence, null, false, component);
  }

  public static ActivityLineSequenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLineSequenceBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding of the activity_line_sequence tree rooted at view, cast to this type.
    return (ActivityLineSequenceBinding)bind(component, view, R.layout.activity_line_sequence);
  }
}
