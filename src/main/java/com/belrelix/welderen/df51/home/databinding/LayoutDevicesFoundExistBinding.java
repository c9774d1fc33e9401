/*
 * Abstract binding for layout_devices_found_exist. It exposes five views as final public fields:
 * an image, a text view, a list, a refresh layout and a WaveView. The protected constructor fills
 * the fields once, and a subclass must pass the views in its parameter order. Instances come from
 * the inflate overloads, which all reach inflateInternal with this layout id, or from bind on an
 * existing view.
 */
package com.belrelix.welderen.df51.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.belrelix.welderen.basic.view.WaveView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.home.R;

/**
 * Binding base for R.layout.layout_devices_found_exist: one field per view with an id.
 */
public abstract class LayoutDevicesFoundExistBinding extends ViewDataBinding {
  /**
   * Each field is annotated non-null and assigned only in the constructor, so it refers to the
   * same view for the binding's whole life.
   */
  @NonNull
  public final ImageView animDevicefound;

  @NonNull
  public final TextView rescan;

  @NonNull
  public final RecyclerView rvDevicesFound;

  /**
   * A SmartRefreshLayout from the scwang refresh library, held directly so callers can configure
   * it.
   */
  @NonNull
  public final SmartRefreshLayout sr;

  @NonNull
  public final WaveView vWave;

  /**
   * The parameter order must match the slot order the subclass passes in, or views land in the
   * wrong fields.
   */
  protected LayoutDevicesFoundExistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView animDevicefound,
      TextView rescan,
      RecyclerView rvDevicesFound,
      SmartRefreshLayout sr,
      WaveView vWave) {
    // The superclass is set up before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.animDevicefound = animDevicefound;
    this.rescan = rescan;
    this.rvDevicesFound = rvDevicesFound;
    this.sr = sr;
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
    // Every other inflate overload ends here, passing this layout id and the component to
    // inflateInternal.
    return ViewDataBinding.<LayoutDevicesFoundExistBinding>inflateInternal(inflater, R.layout.layout_devices_found_exist, root, attachToRoot, component);
  }

  public static LayoutDevicesFoundExistBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from layout_devices_found_exist.
    return (LayoutDevicesFoundExistBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_devices_found_exist);
  }
}
