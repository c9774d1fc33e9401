/*
 * Declares the add-vehicle form layout's fourteen id-tagged views as final fields. These are two
 * text inputs, a scan icon, five row containers and six text views. Static inflate overloads route
 * to inflateInternal with R.layout.layout_add_vehicle, and bind wraps a root that is already
 * inflated. The concrete subclass supplies every view in the same order as the constructor
 * parameters, so that order must stay in step with the subclass's slot numbers.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

/**
 * Binding base for R.layout.layout_add_vehicle: one field per view with an id.
 */
public abstract class LayoutAddVehicleBinding extends ViewDataBinding {
  @NonNull
  public final EditText etVehicelName;

  @NonNull
  public final EditText etVin;

  @NonNull
  public final ImageView ivScanVin;

  @NonNull
  public final RelativeLayout rlManufacturer;

  @NonNull
  public final RelativeLayout rlModel;

  @NonNull
  public final RelativeLayout rlOemAddOn;

  @NonNull
  public final RelativeLayout rlVehicleType;

  @NonNull
  public final RelativeLayout rlYear;

  @NonNull
  public final TextView tvAddVehicle;

  @NonNull
  public final TextView tvManufacturer;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvOemAddOnTips;

  @NonNull
  public final TextView tvVehicleType;

  @NonNull
  public final TextView tvYear;

  protected LayoutAddVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etVehicelName,
      EditText etVin,
      ImageView ivScanVin,
      RelativeLayout rlManufacturer,
      RelativeLayout rlModel,
      RelativeLayout rlOemAddOn,
      RelativeLayout rlVehicleType,
      RelativeLayout rlYear,
      TextView tvAddVehicle,
      TextView tvManufacturer,
      TextView tvModel,
      TextView tvOemAddOnTips,
      TextView tvVehicleType,
      TextView tvYear) {
    // The superclass gets the component, the root and the observed-field count first. The fourteen
    // views are then stored one by one.
    super(_bindingComponent, _root, _localFieldCount);
    this.etVehicelName = etVehicelName;
    this.etVin = etVin;
    this.ivScanVin = ivScanVin;
    this.rlManufacturer = rlManufacturer;
    this.rlModel = rlModel;
    this.rlOemAddOn = rlOemAddOn;
    this.rlVehicleType = rlVehicleType;
    this.rlYear = rlYear;
    this.tvAddVehicle = tvAddVehicle;
    this.tvManufacturer = tvManufacturer;
    this.tvModel = tvModel;
    this.tvOemAddOnTips = tvOemAddOnTips;
    this.tvVehicleType = tvVehicleType;
    this.tvYear = tvYear;
  }

  @NonNull
  public static LayoutAddVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component from DataBindingUtil. That value is null unless the app has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAddVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root gets no parent layout params. The caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAddVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, tying the binding to the add-vehicle layout resource.
    return ViewDataBinding.<LayoutAddVehicleBinding>inflateInternal(inflater, R.layout.layout_add_vehicle, root, attachToRoot, component);
  }

  public static LayoutAddVehicleBinding bind(@NonNull View view) {
    // Expects the root of an inflated layout_add_vehicle. A root from any other layout fails the
    // lookup or the cast.
    return (LayoutAddVehicleBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_add_vehicle);
  }
}
