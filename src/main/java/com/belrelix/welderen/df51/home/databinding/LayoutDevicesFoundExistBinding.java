package com.belrelix.welderen.df51.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.evtavo.baselib.view.WaveView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.home.R;

/**
 * Binding base for R.layout.layout_devices_found_exist: one field per view with an id.
 */
public abstract class LayoutDevicesFoundExistBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDevicesFound;

  @NonNull
  public final WaveView vWave;

  protected LayoutDevicesFoundExistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvDevicesFound,
      WaveView vWave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDevicesFound = rvDevicesFound;
    this.vWave = vWave;
  }

  @NonNull
  public static LayoutDevicesFoundExistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDevicesFoundExistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDevicesFoundExistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDevicesFoundExistBinding>inflateInternal(inflater, R.layout.layout_devices_found_exist, root, attachToRoot, component);
  }

  public static LayoutDevicesFoundExistBinding bind(@NonNull View view) {
    return (LayoutDevicesFoundExistBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_devices_found_exist);
  }
}
