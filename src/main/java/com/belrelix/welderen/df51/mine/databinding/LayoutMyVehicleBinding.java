/*
 * Gives typed access to the vehicle layout's empty-state container, add-vehicle and login text
 * views, and device list. Static factories build a binding by inflating the layout or by wrapping
 * a view already inflated from it. The shorter inflate overloads add the default component and
 * call the four-argument one, which hands R.layout.layout_my_vehicle to
 * ViewDataBinding.inflateInternal for the concrete subclass to construct.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

/**
 * Binding base for R.layout.layout_my_vehicle: one field per view with an id.
 */
public abstract class LayoutMyVehicleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TextView tvAddVehicle;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final RecyclerView rvMyDevices;

  /**
   * The parameter order matches slots 1 to 4 of the Impl's binding array.
   */
  protected LayoutMyVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llEmpty,
      TextView tvAddVehicle,
      TextView tvLogin,
      RecyclerView rvMyDevices) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmpty = llEmpty;
    this.tvAddVehicle = tvAddVehicle;
    this.tvLogin = tvLogin;
    this.rvMyDevices = rvMyDevices;
  }

  @NonNull
  public static LayoutMyVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMyVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached tree with no parent.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMyVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMyVehicleBinding>inflateInternal(inflater, R.layout.layout_my_vehicle, root, attachToRoot, component);
  }

  public static LayoutMyVehicleBinding bind(@NonNull View view) {
    // The layout id selects the binding class; the cast holds only for views inflated from this
    // layout.
    return (LayoutMyVehicleBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_my_vehicle);
  }
}
