/*
 * Exposes the two views with ids in the activity_scan_code layout, a ZXingView scanner and an
 * AppCompatImageView, as final fields. Static factories inflate that layout or bind an existing
 * view to it. Overloads without a component forward DataBindingUtil's default component to the
 * deprecated ones. Those call bind or inflateInternal with R.layout.activity_scan_code and cast
 * the result.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.belrelix.welderen.df51.mine.R;

public abstract class ActivityScanCodeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivLight;

  @NonNull
  public final ZXingView zxScan;

  /**
   * Arguments follow field order, ivLight before zxScan; the implementation fills them from slots
   * 2 and 1 of its bindings array.
   */
  public ActivityScanCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivLight, ZXingView zxScan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLight = ivLight;
    this.zxScan = zxScan;
  }

  public static ActivityScanCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view really is the root of an activity_scan_code layout.
    return (ActivityScanCodeBinding)bind(component, view, R.layout.activity_scan_code);
  }

  @NonNull
  public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // true adds the inflated tree to root, while false only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityScanCodeBinding)inflateInternal(inflater, R.layout.activity_scan_code, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives a detached root with no parent layout parameters.
    return (ActivityScanCodeBinding)inflateInternal(inflater, R.layout.activity_scan_code, null, false, component);
  }
}
