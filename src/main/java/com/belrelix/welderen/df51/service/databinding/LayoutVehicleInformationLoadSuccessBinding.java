/*
 * Abstract binding type for layout_vehicle_information_load_success: the vehicle information views
 * plus a report text view. It keeps final references to rv, tvVinDesc and report. The two inflate
 * overloads without a component delegate to the one with a component, which passes the layout id
 * to inflateInternal. bind wraps a root already inflated from that layout.
 */
package com.belrelix.welderen.df51.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.service.R;

/**
 * Binding base for R.layout.layout_vehicle_information_load_success: one field per view with an id.
 */
public abstract class LayoutVehicleInformationLoadSuccessBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvVinDesc;

  /**
   * Set from slot 3 of the mapped array, after rv and tvVinDesc.
   */
  @NonNull
  public final TextView report;

  protected LayoutVehicleInformationLoadSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv,
      TextView tvVinDesc,
      TextView report) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tvVinDesc = tvVinDesc;
    this.report = report;
  }

  @NonNull
  public static LayoutVehicleInformationLoadSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated root to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutVehicleInformationLoadSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the caller attaches the root itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVehicleInformationLoadSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutVehicleInformationLoadSuccessBinding>inflateInternal(inflater, R.layout.layout_vehicle_information_load_success, root, attachToRoot, component);
  }

  public static LayoutVehicleInformationLoadSuccessBinding bind(@NonNull View view) {
    return (LayoutVehicleInformationLoadSuccessBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_vehicle_information_load_success);
  }
}
