/*
 * Declares the scan screen's views, namely the toolbar container, the toolbar's own binding and
 * the ZXingView, plus static inflate and bind calls for R.layout.activity_scan. include is a
 * nested binding object rather than a view, so callers reach toolbar views through it. The inflate
 * and bind overloads route through ViewDataBinding.inflateInternal and the protected bind lookup.
 */
package com.calderio.lotusecho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import com.calderio.lotusecho.R;

/**
 * Views of R.layout.activity_scan. QR-code scanner under a toolbar.
 */
public abstract class ActivityScanBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final IncludeToolbarBinding include;

  @NonNull
  public final ZXingView zxScan;

  /**
   * The subclass passes the three values in this order; _localFieldCount tells the parent how many
   * observed fields it tracks.
   */
  protected ActivityScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flToolbar, IncludeToolbarBinding include, ZXingView zxScan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flToolbar = flToolbar;
    this.include = include;
    this.zxScan = zxScan;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, R.layout.activity_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, R.layout.activity_scan, null, false, component);
  }

  public static ActivityScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for view under R.layout.activity_scan.
    return (ActivityScanBinding)bind(component, view, R.layout.activity_scan);
  }
}
