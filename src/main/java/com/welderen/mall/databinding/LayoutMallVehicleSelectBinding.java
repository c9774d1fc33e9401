/*
 * Holds the vehicle selection layout's views: three RelativeLayout rows for manufacturer, model
 * and year, their three labels, and a confirm label. The implementing class casts and passes the
 * views, and each goes into a final field set once by the constructor. The static inflate methods
 * fill in the default binding component and pass this layout's id to the library. bind takes a
 * view already inflated from that layout and returns its binding.
 */
package com.welderen.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welderen.mall.R;

/**
 * Binding base for R.layout.layout_mall_vehicle_select: one field per view with an id.
 */
public abstract class LayoutMallVehicleSelectBinding extends ViewDataBinding {
  /**
   * Row for the manufacturer choice. Its text label is tvManufacturer.
   */
  @NonNull
  public final RelativeLayout rlManufacturer;

  @NonNull
  public final RelativeLayout rlModel;

  @NonNull
  public final RelativeLayout rlYear;

  /**
   * Label with id tv_confirm. It is a TextView, not a button type.
   */
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvManufacturer;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvYear;

  /**
   * The three rows come before the four labels, in the same order as slots 1 to 7 in the
   * implementing class.
   */
  protected LayoutMallVehicleSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlManufacturer,
      RelativeLayout rlModel,
      RelativeLayout rlYear,
      TextView tvConfirm,
      TextView tvManufacturer,
      TextView tvModel,
      TextView tvYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlManufacturer = rlManufacturer;
    this.rlModel = rlModel;
    this.rlYear = rlYear;
    this.tvConfirm = tvConfirm;
    this.tvManufacturer = tvManufacturer;
    this.tvModel = tvModel;
    this.tvYear = tvYear;
  }

  @NonNull
  public static LayoutMallVehicleSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the caller's parent and attach flag through and adds the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMallVehicleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the caller gets a detached tree to add to a hierarchy
    // itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMallVehicleSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate form ends here, where the library inflates layout_mall_vehicle_select and
    // builds the binding.
    return ViewDataBinding.<LayoutMallVehicleSelectBinding>inflateInternal(inflater, R.layout.layout_mall_vehicle_select, root, attachToRoot, component);
  }

  public static LayoutMallVehicleSelectBinding bind(@NonNull View view) {
    // The library locates the binding through this layout id. The cast assumes the view matches
    // it.
    return (LayoutMallVehicleSelectBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_mall_vehicle_select);
  }
}
