/*
 * Typed handle for the vehicle model table row. It holds five final view fields, filled once by
 * the constructor. Static inflate overloads route to inflateInternal for this layout, and bind
 * serves a view inflated elsewhere.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

/**
 * Binding base for R.layout.item_vehicle_model_table: one field per view with an id.
 */
public abstract class ItemVehicleModelTableBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TextView tvVehicleModel;

  @NonNull
  public final TextView tvVehicleSeries;

  @NonNull
  public final TextView tvVehicleYear;

  /**
   * The five view parameters are stored in the order given, so a subclass must pass its found
   * views in this same order.
   */
  protected ItemVehicleModelTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutRoot,
      LinearLayout layoutTop,
      TextView tvVehicleModel,
      TextView tvVehicleSeries,
      TextView tvVehicleYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.layoutTop = layoutTop;
    this.tvVehicleModel = tvVehicleModel;
    this.tvVehicleSeries = tvVehicleSeries;
    this.tvVehicleYear = tvVehicleYear;
  }

  @NonNull
  public static ItemVehicleModelTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVehicleModelTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVehicleModelTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Although deprecated for callers, the other inflate overloads still delegate here, and the
    // component is passed on to the binding.
    return ViewDataBinding.<ItemVehicleModelTableBinding>inflateInternal(inflater, R.layout.item_vehicle_model_table, root, attachToRoot, component);
  }

  public static ItemVehicleModelTableBinding bind(@NonNull View view) {
    // The view must be the root of this layout.
    return (ItemVehicleModelTableBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_vehicle_model_table);
  }
}
