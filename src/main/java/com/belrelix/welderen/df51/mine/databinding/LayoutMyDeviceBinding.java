/*
 * Holds the device layout's add and connect text views and a plain View named line. Static
 * factories give a binding by inflating the layout or by attaching to a view already inflated from
 * it. Each inflate overload ends in the four-argument form, which gives the layout id to
 * ViewDataBinding.inflateInternal so the concrete subclass can pass the views in.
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
 * Binding base for R.layout.layout_my_device: one field per view with an id.
 */
public abstract class LayoutMyDeviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final View line;

  /**
   * The views must be passed in slot order: tvAdd, tvConnect, then line.
   */
  protected LayoutMyDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAdd,
      TextView tvConnect,
      View line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAdd = tvAdd;
    this.tvConnect = tvConnect;
    this.line = line;
  }

  @NonNull
  public static LayoutMyDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMyDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMyDeviceBinding>inflateInternal(inflater, R.layout.layout_my_device, root, attachToRoot, component);
  }

  public static LayoutMyDeviceBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from layout_my_device.
    return (LayoutMyDeviceBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_my_device);
  }
}
