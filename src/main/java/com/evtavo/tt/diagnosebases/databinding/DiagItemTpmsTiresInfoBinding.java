/*
 * Gives typed access to the views of the diag_item_tpms_tires_info layout: a tire name, status,
 * pressure, temperature, battery status, two id texts and an inner info container. inflate creates
 * the layout and calls bind, which checks each required child in turn and builds the binding only
 * when all are present; otherwise it throws, naming the first absent id. The root LinearLayout is
 * exposed twice, through getRoot and through llItemTpmsRoot.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagItemTpmsTiresInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ecuId;

  @NonNull
  public final LinearLayout llInfo;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout llItemTpmsRoot;

  @NonNull
  public final TextView tpmsId;

  @NonNull
  public final TextView tvBatteryStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPressure;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTemperature;

  private DiagItemTpmsTiresInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView ecuId,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llItemTpmsRoot,
      @NonNull TextView tpmsId, @NonNull TextView tvBatteryStatus, @NonNull TextView tvName,
      @NonNull TextView tvPressure, @NonNull TextView tvStatus, @NonNull TextView tvTemperature) {
    this.rootView = rootView;
    this.ecuId = ecuId;
    this.llInfo = llInfo;
    this.llItemTpmsRoot = llItemTpmsRoot;
    this.tpmsId = tpmsId;
    this.tvBatteryStatus = tvBatteryStatus;
    this.tvName = tvName;
    this.tvPressure = tvPressure;
    this.tvStatus = tvStatus;
    this.tvTemperature = tvTemperature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagItemTpmsTiresInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagItemTpmsTiresInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the row itself. When attachToParent is
    // true, the row is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.diag_item_tpms_tires_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagItemTpmsTiresInfoBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so the error path reports the view that was actually missing.
    // For example, it reports R.id.tpms_id if ecu_id and ll_info were found but tpms_id was not.
    int id;
    missingId: {
      id = R.id.ecu_id;
      TextView ecuId = ViewBindings.findChildViewById(rootView, id);
      if (ecuId == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      // The root is taken by cast because findChildViewById searches only below rootView and would
      // never match the root's own id. A root that is not a LinearLayout throws ClassCastException
      // here, before the remaining lookups.
      LinearLayout llItemTpmsRoot = (LinearLayout) rootView;

      id = R.id.tpms_id;
      TextView tpmsId = ViewBindings.findChildViewById(rootView, id);
      if (tpmsId == null) {
        break missingId;
      }

      id = R.id.tv_battery_status;
      TextView tvBatteryStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pressure;
      TextView tvPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvPressure == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      return new DiagItemTpmsTiresInfoBinding((LinearLayout) rootView, ecuId, llInfo,
          llItemTpmsRoot, tpmsId, tvBatteryStatus, tvName, tvPressure, tvStatus, tvTemperature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
