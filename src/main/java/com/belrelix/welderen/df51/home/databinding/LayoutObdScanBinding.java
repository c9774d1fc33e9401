/*
 * Declares the typed binding for the layout_obd_scan layout and the static entry points that
 * create one, either by binding a view already inflated from it or by inflating the resource.
 * Every overload ends in the base class's bind or inflateInternal with R.layout.layout_obd_scan.
 * The concrete instance comes from the data binding library's lookup of that layout id, and the
 * result is cast to this type.
 */
package com.belrelix.welderen.df51.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.home.R;

public abstract class LayoutObdScanBinding extends ViewDataBinding {
  public LayoutObdScanBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Wraps an existing view, using DataBindingUtil's app-wide default component.
   */
  public static LayoutObdScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutObdScanBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutObdScanBinding)bind(component, view, R.layout.layout_obd_scan);
  }

  @NonNull
  public static LayoutObdScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutObdScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params for the new root view.
    return (LayoutObdScanBinding)inflateInternal(inflater, R.layout.layout_obd_scan, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutObdScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutObdScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the root gets no parent layout params.
    return (LayoutObdScanBinding)inflateInternal(inflater, R.layout.layout_obd_scan, null, false, component);
  }
}
