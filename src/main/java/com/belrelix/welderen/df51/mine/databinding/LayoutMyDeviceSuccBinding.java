/*
 * Exposes the single id-bearing view of the device-list layout, a RecyclerView. Static factories
 * return a binding by inflating the layout or by wrapping a view already inflated from it. The
 * inflate overloads supply defaults and meet in the four-argument form, which gives the layout id
 * to ViewDataBinding.inflateInternal.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

/**
 * Binding base for R.layout.layout_my_device_succ: one field per view with an id.
 */
public abstract class LayoutMyDeviceSuccBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMyDevices;

  /**
   * The concrete subclass passes the view from slot 1 and a field count of 0.
   */
  protected LayoutMyDeviceSuccBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvMyDevices) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMyDevices = rvMyDevices;
  }

  @NonNull
  public static LayoutMyDeviceSuccBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMyDeviceSuccBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the tree comes back detached.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMyDeviceSuccBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMyDeviceSuccBinding>inflateInternal(inflater, R.layout.layout_my_device_succ, root, attachToRoot, component);
  }

  public static LayoutMyDeviceSuccBinding bind(@NonNull View view) {
    // The cast presumes the view was inflated from layout_my_device_succ.
    return (LayoutMyDeviceSuccBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_my_device_succ);
  }
}
