/*
 * Exposes thirteen TextViews of the EP vehicle information layout as final public fields, which
 * the constructor fills once from views the concrete binding maps. Each non-deprecated inflate and
 * bind supplies the default component and delegates to a deprecated overload that takes an
 * explicit component. Only the deprecated overloads call inflateInternal or the library bind with
 * the layout id.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtavo.tt.diagnosebases.R;

/**
 * Data-binding base for the emission (EP) vehicle information block. Instances come from the static
 * inflate and bind methods, which all pass R.layout.diag_layout_ep_vehicle_info.
 */
public abstract class DiagLayoutEpVehicleInfoBinding extends ViewDataBinding {
  /**
   * Set only in the constructor and never reassigned. Its view comes from slot 1 of the concrete
   * binding's array, and the other twelve fields follow in order up to tvVin at slot 13.
   */
  @NonNull
  public final TextView tvAfterCtrValue;

  @NonNull
  public final TextView tvAfterCtrValue2;

  @NonNull
  public final TextView tvAfterMilOdo;

  @NonNull
  public final TextView tvAgreementType;

  @NonNull
  public final TextView tvDtcStatus;

  @NonNull
  public final TextView tvEcuCtrValue;

  @NonNull
  public final TextView tvEcuCtrValue2;

  @NonNull
  public final TextView tvIgnitionType;

  @NonNull
  public final TextView tvObdType;

  @NonNull
  public final TextView tvOdo;

  @NonNull
  public final TextView tvOtherCtrValue;

  @NonNull
  public final TextView tvOtherCtrValue2;

  @NonNull
  public final TextView tvVin;

  /**
   * Parameter order must match the order in which the concrete binding passes bindings[1] to
   * bindings[13]; swapping two arguments still compiles but points a field at the wrong text view.
   */
  public DiagLayoutEpVehicleInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAfterCtrValue,
      TextView tvAfterCtrValue2,
      TextView tvAfterMilOdo,
      TextView tvAgreementType,
      TextView tvDtcStatus,
      TextView tvEcuCtrValue,
      TextView tvEcuCtrValue2,
      TextView tvIgnitionType,
      TextView tvObdType,
      TextView tvOdo,
      TextView tvOtherCtrValue,
      TextView tvOtherCtrValue2,
      TextView tvVin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAfterCtrValue = tvAfterCtrValue;
    this.tvAfterCtrValue2 = tvAfterCtrValue2;
    this.tvAfterMilOdo = tvAfterMilOdo;
    this.tvAgreementType = tvAgreementType;
    this.tvDtcStatus = tvDtcStatus;
    this.tvEcuCtrValue = tvEcuCtrValue;
    this.tvEcuCtrValue2 = tvEcuCtrValue2;
    this.tvIgnitionType = tvIgnitionType;
    this.tvObdType = tvObdType;
    this.tvOdo = tvOdo;
    this.tvOtherCtrValue = tvOtherCtrValue;
    this.tvOtherCtrValue2 = tvOtherCtrValue2;
    this.tvVin = tvVin;
  }

  @NonNull
  public static DiagLayoutEpVehicleInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, so this overload and the deprecated four-argument one end in
    // the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagLayoutEpVehicleInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params; with true, the inflated tree is
    // added under it.
    return ViewDataBinding.<DiagLayoutEpVehicleInfoBinding>inflateInternal(inflater, R.layout.diag_layout_ep_vehicle_info, root, attachToRoot, component);
  }

  @NonNull
  public static DiagLayoutEpVehicleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagLayoutEpVehicleInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false: the returned root is detached, and the caller must add
    // it to a container.
    return ViewDataBinding.<DiagLayoutEpVehicleInfoBinding>inflateInternal(inflater, R.layout.diag_layout_ep_vehicle_info, null, false, component);
  }

  public static DiagLayoutEpVehicleInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagLayoutEpVehicleInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of diag_layout_ep_vehicle_info; the cast relies on the library
    // returning the binding class it maps to that layout id.
    return (DiagLayoutEpVehicleInfoBinding)bind(component, view, R.layout.diag_layout_ep_vehicle_info);
  }
}
