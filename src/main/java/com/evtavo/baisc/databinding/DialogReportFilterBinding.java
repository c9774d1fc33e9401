/*
 * View binding for the report-filter dialog layout: a LinearLayout root with fifteen child views,
 * eight Buttons, six TextViews and one ImageView. Callers either use inflate, which inflates the
 * layout and delegates to bind, or call bind on an existing root. bind resolves every child by id,
 * and all of them are required. It returns a binding holding the children as final fields, or
 * throws an error naming the first id it could not find.
 */
package com.evtavo.baisc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.baisc.R;

public final class DialogReportFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Eight fields are typed Button: this one and every other field ending in Bt except confirmBt
   * and resetBt.
   */
  @NonNull
  public final Button btEnhancedDiagnosis;

  /**
   * Typed TextView despite the btn prefix, as are btnStartDate, confirmBt and resetBt. Without a
   * cast, only TextView methods are available on them.
   */
  @NonNull
  public final TextView btnEndTime;

  @NonNull
  public final TextView btnStartDate;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView confirmBt;

  @NonNull
  public final Button dataStreamBt;

  @NonNull
  public final Button freezeFrameBt;

  @NonNull
  public final Button o2SensorMonitorBt;

  @NonNull
  public final Button obdScanBt;

  @NonNull
  public final Button onBoardMonitoringTestBt;

  @NonNull
  public final TextView resetBt;

  @NonNull
  public final Button smogTestBt;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final Button vehicleInformationBt;

  /**
   * Private: instances come only from bind, which passes a non-null view for every argument.
   */
  private DialogReportFilterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btEnhancedDiagnosis, @NonNull TextView btnEndTime,
      @NonNull TextView btnStartDate, @NonNull ImageView closeIv, @NonNull TextView confirmBt,
      @NonNull Button dataStreamBt, @NonNull Button freezeFrameBt,
      @NonNull Button o2SensorMonitorBt, @NonNull Button obdScanBt,
      @NonNull Button onBoardMonitoringTestBt, @NonNull TextView resetBt,
      @NonNull Button smogTestBt, @NonNull TextView titleTv, @NonNull TextView tvDate,
      @NonNull Button vehicleInformationBt) {
    this.rootView = rootView;
    this.btEnhancedDiagnosis = btEnhancedDiagnosis;
    this.btnEndTime = btnEndTime;
    this.btnStartDate = btnStartDate;
    this.closeIv = closeIv;
    this.confirmBt = confirmBt;
    this.dataStreamBt = dataStreamBt;
    this.freezeFrameBt = freezeFrameBt;
    this.o2SensorMonitorBt = o2SensorMonitorBt;
    this.obdScanBt = obdScanBt;
    this.onBoardMonitoringTestBt = onBoardMonitoringTestBt;
    this.resetBt = resetBt;
    this.smogTestBt = smogTestBt;
    this.titleTv = titleTv;
    this.tvDate = tvDate;
    this.vehicleInformationBt = vehicleInformationBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Attaching is done by hand after inflation. With attachToRoot true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_report_filter, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportFilterBinding bind(@NonNull View rootView) {
    int id;
    // Children are looked up in alphabetical order of their ids, from bt_enhanced_diagnosis to
    // vehicle_information_bt. When several are missing, the error names only the first in that
    // order. For example, if close_iv and tv_date are both absent, the message names close_iv.
    missingId: {
      id = R.id.bt_enhanced_diagnosis;
      // The result is cast to the declared field type on assignment. A child with this id that is
      // not a Button throws ClassCastException here instead of being reported as missing.
      Button btEnhancedDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (btEnhancedDiagnosis == null) {
        break missingId;
      }

      id = R.id.btn_end_time;
      TextView btnEndTime = ViewBindings.findChildViewById(rootView, id);
      if (btnEndTime == null) {
        break missingId;
      }

      id = R.id.btn_start_date;
      TextView btnStartDate = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDate == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirm_bt;
      // Assigned as TextView, so a layout where confirm_bt is a Button still binds, because Button
      // extends TextView.
      TextView confirmBt = ViewBindings.findChildViewById(rootView, id);
      if (confirmBt == null) {
        break missingId;
      }

      id = R.id.data_stream_bt;
      Button dataStreamBt = ViewBindings.findChildViewById(rootView, id);
      if (dataStreamBt == null) {
        break missingId;
      }

      id = R.id.freeze_frame_bt;
      Button freezeFrameBt = ViewBindings.findChildViewById(rootView, id);
      if (freezeFrameBt == null) {
        break missingId;
      }

      id = R.id.o2_sensor_monitor_bt;
      Button o2SensorMonitorBt = ViewBindings.findChildViewById(rootView, id);
      if (o2SensorMonitorBt == null) {
        break missingId;
      }

      id = R.id.obd_scan_bt;
      Button obdScanBt = ViewBindings.findChildViewById(rootView, id);
      if (obdScanBt == null) {
        break missingId;
      }

      id = R.id.on_board_monitoring_test_bt;
      Button onBoardMonitoringTestBt = ViewBindings.findChildViewById(rootView, id);
      if (onBoardMonitoringTestBt == null) {
        break missingId;
      }

      id = R.id.reset_bt;
      TextView resetBt = ViewBindings.findChildViewById(rootView, id);
      if (resetBt == null) {
        break missingId;
      }

      id = R.id.smog_test_bt;
      Button smogTestBt = ViewBindings.findChildViewById(rootView, id);
      if (smogTestBt == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.vehicle_information_bt;
      Button vehicleInformationBt = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInformationBt == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The root cast requires the layout's
      // top-level view to be a LinearLayout, otherwise it throws ClassCastException.
      return new DialogReportFilterBinding((LinearLayout) rootView, btEnhancedDiagnosis, btnEndTime,
          btnStartDate, closeIv, confirmBt, dataStreamBt, freezeFrameBt, o2SensorMonitorBt,
          obdScanBt, onBoardMonitoringTestBt, resetBt, smogTestBt, titleTv, tvDate,
          vehicleInformationBt);
    }
    // Reached only through a break, with id holding the first id not found under rootView. The
    // resource name is used so the message shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
