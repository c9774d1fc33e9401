/*
 * Gives an adapter or dialog typed access to a vehicle list row: an icon, a container, a car name
 * and a VIN text. Overloads without a component argument look up DataBindingUtil's default
 * component and forward to the deprecated overloads that take one. As a result, inflation always
 * ends in ViewDataBinding.inflateInternal and wrapping always ends in ViewDataBinding.bind.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtavo.tt.diagnosebases.R;

/**
 * Data-binding base for one row of the vehicle list dialog. Instances come from the static inflate
 * and bind methods, which all pass R.layout.dialog_item_vehicle_list.
 */
public abstract class DialogItemVehicleListBinding extends ViewDataBinding {
  /**
   * Final and set once from the mapped tree, as are the other three view fields.
   */
  @NonNull
  public final ImageView ivIconVe;

  /**
   * Typed as RelativeLayout, so a different container type in the layout would fail the subclass's
   * cast.
   */
  @NonNull
  public final RelativeLayout rlMyDevice;

  /**
   * Holds the displayed name; this class writes no text into it.
   */
  @NonNull
  public final TextView tvCarName;

  /**
   * Holds the VIN text; this class writes no text into it.
   */
  @NonNull
  public final TextView tvVin;

  /**
   * Public, unlike most bindings in this package, but it still expects the four views in this
   * order from a subclass that maps them by array slot.
   */
  public DialogItemVehicleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIconVe, RelativeLayout rlMyDevice, TextView tvCarName, TextView tvVin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIconVe = ivIconVe;
    this.rlMyDevice = rlMyDevice;
    this.tvCarName = tvCarName;
    this.tvVin = tvVin;
  }

  @NonNull
  public static DialogItemVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers never pass one themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogItemVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false keeps the row out of root, though root can still supply layout parameters
    // such as a list's item size.
    return ViewDataBinding.<DialogItemVehicleListBinding>inflateInternal(inflater, R.layout.dialog_item_vehicle_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogItemVehicleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload below, which supplies a null parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogItemVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is created detached, so the caller must attach getRoot() or hand it to a list that
    // does.
    return ViewDataBinding.<DialogItemVehicleListBinding>inflateInternal(inflater, R.layout.dialog_item_vehicle_list, null, false, component);
  }

  public static DialogItemVehicleListBinding bind(@NonNull View view) {
    // Forwards with the default component to the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogItemVehicleListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout.
    return (DialogItemVehicleListBinding)bind(component, view, R.layout.dialog_item_vehicle_list);
  }
}
