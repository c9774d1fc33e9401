/*
 * Exposes thirty views of the OBD environment report layout as final fields, each assigned once by
 * the constructor. The fields mix RadioButton, CheckBox, RadioGroup, TextView and plain View
 * types. Both inflate overloads and bind use the default component with
 * R.layout.diag_layout_obd_environment_report, so the concrete binding decides which view fills
 * each field.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtavo.tt.diagnosebases.R;

/**
 * Binding base for R.layout.diag_layout_obd_environment_report: the views its screen reads.
 */
public abstract class DiagLayoutObdEnvironmentReportBinding extends ViewDataBinding {
  /**
   * The checkResult, faultLampLight, iuprNotfinish and obdCommunication families each start with
   * RadioButtons numbered 1 and 2. iuprNotfinish 3 to 7 and obdCommunication 3 to 5 are
   * CheckBoxes, so code that loops over a numbered family must handle both types.
   */
  @NonNull
  public final android.widget.RadioButton checkResult1;

  @NonNull
  public final android.widget.RadioButton checkResult2;

  /**
   * Typed only as View, like sparkUnreadyitem and tvReport, so only View methods such as
   * visibility changes are reachable without a cast.
   */
  @NonNull
  public final android.view.View compressionUnreadyitem;

  @NonNull
  public final android.widget.RadioButton faultLampLight1;

  @NonNull
  public final android.widget.RadioButton faultLampLight2;

  @NonNull
  public final android.widget.RadioButton iuprNotfinish1;

  @NonNull
  public final android.widget.RadioButton iuprNotfinish2;

  @NonNull
  public final android.widget.CheckBox iuprNotfinish3;

  @NonNull
  public final android.widget.CheckBox iuprNotfinish4;

  @NonNull
  public final android.widget.CheckBox iuprNotfinish5;

  @NonNull
  public final android.widget.CheckBox iuprNotfinish6;

  @NonNull
  public final android.widget.CheckBox iuprNotfinish7;

  @NonNull
  public final android.widget.TextView milValue;

  @NonNull
  public final android.widget.RadioButton obdCommunication1;

  @NonNull
  public final android.widget.RadioButton obdCommunication2;

  @NonNull
  public final android.widget.CheckBox obdCommunication3;

  @NonNull
  public final android.widget.CheckBox obdCommunication4;

  @NonNull
  public final android.widget.CheckBox obdCommunication5;

  /**
   * The two RadioGroups are fields separate from the buttons; this class keeps no record of which
   * buttons belong to which group.
   */
  @NonNull
  public final android.widget.RadioGroup radioGroupConn;

  @NonNull
  public final android.widget.RadioGroup radioGroupReady;

  /**
   * The spark family has only CheckBoxes numbered 3 to 6, with no RadioButtons 1 and 2 like the
   * iuprNotfinish family has.
   */
  @NonNull
  public final android.widget.CheckBox sparkIuprNotfinish3;

  @NonNull
  public final android.widget.CheckBox sparkIuprNotfinish4;

  @NonNull
  public final android.widget.CheckBox sparkIuprNotfinish5;

  @NonNull
  public final android.widget.CheckBox sparkIuprNotfinish6;

  @NonNull
  public final android.view.View sparkUnreadyitem;

  @NonNull
  public final android.widget.TextView tvPlate;

  @NonNull
  public final android.widget.TextView tvPowerCu2;

  @NonNull
  public final android.widget.TextView tvPowerCu4;

  @NonNull
  public final android.view.View tvReport;

  @NonNull
  public final android.widget.TextView tvVin;

  /**
   * Takes the thirty views in the alphabetical order of the fields, and the concrete binding
   * passes bindings[1] to bindings[30] in this same order. A new view therefore needs a field, a
   * parameter here, an assignment, an id entry and a cast added together, or every later argument
   * shifts.
   */
  protected DiagLayoutObdEnvironmentReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RadioButton checkResult1,
      android.widget.RadioButton checkResult2,
      android.view.View compressionUnreadyitem,
      android.widget.RadioButton faultLampLight1,
      android.widget.RadioButton faultLampLight2,
      android.widget.RadioButton iuprNotfinish1,
      android.widget.RadioButton iuprNotfinish2,
      android.widget.CheckBox iuprNotfinish3,
      android.widget.CheckBox iuprNotfinish4,
      android.widget.CheckBox iuprNotfinish5,
      android.widget.CheckBox iuprNotfinish6,
      android.widget.CheckBox iuprNotfinish7,
      android.widget.TextView milValue,
      android.widget.RadioButton obdCommunication1,
      android.widget.RadioButton obdCommunication2,
      android.widget.CheckBox obdCommunication3,
      android.widget.CheckBox obdCommunication4,
      android.widget.CheckBox obdCommunication5,
      android.widget.RadioGroup radioGroupConn,
      android.widget.RadioGroup radioGroupReady,
      android.widget.CheckBox sparkIuprNotfinish3,
      android.widget.CheckBox sparkIuprNotfinish4,
      android.widget.CheckBox sparkIuprNotfinish5,
      android.widget.CheckBox sparkIuprNotfinish6,
      android.view.View sparkUnreadyitem,
      android.widget.TextView tvPlate,
      android.widget.TextView tvPowerCu2,
      android.widget.TextView tvPowerCu4,
      android.view.View tvReport,
      android.widget.TextView tvVin) {
    // The local field count is the number of observable fields the binding tracks; the concrete
    // binding passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkResult1 = checkResult1;
    this.checkResult2 = checkResult2;
    this.compressionUnreadyitem = compressionUnreadyitem;
    this.faultLampLight1 = faultLampLight1;
    this.faultLampLight2 = faultLampLight2;
    this.iuprNotfinish1 = iuprNotfinish1;
    this.iuprNotfinish2 = iuprNotfinish2;
    this.iuprNotfinish3 = iuprNotfinish3;
    this.iuprNotfinish4 = iuprNotfinish4;
    this.iuprNotfinish5 = iuprNotfinish5;
    this.iuprNotfinish6 = iuprNotfinish6;
    this.iuprNotfinish7 = iuprNotfinish7;
    this.milValue = milValue;
    this.obdCommunication1 = obdCommunication1;
    this.obdCommunication2 = obdCommunication2;
    this.obdCommunication3 = obdCommunication3;
    this.obdCommunication4 = obdCommunication4;
    this.obdCommunication5 = obdCommunication5;
    this.radioGroupConn = radioGroupConn;
    this.radioGroupReady = radioGroupReady;
    this.sparkIuprNotfinish3 = sparkIuprNotfinish3;
    this.sparkIuprNotfinish4 = sparkIuprNotfinish4;
    this.sparkIuprNotfinish5 = sparkIuprNotfinish5;
    this.sparkIuprNotfinish6 = sparkIuprNotfinish6;
    this.sparkUnreadyitem = sparkUnreadyitem;
    this.tvPlate = tvPlate;
    this.tvPowerCu2 = tvPowerCu2;
    this.tvPowerCu4 = tvPowerCu4;
    this.tvReport = tvReport;
    this.tvVin = tvVin;
  }

  @NonNull
  public static DiagLayoutObdEnvironmentReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflating through the layout id lets the library choose the concrete binding; the type
    // witness only fixes the return type.
    return ViewDataBinding.<DiagLayoutObdEnvironmentReportBinding>inflateInternal(inflater, R.layout.diag_layout_obd_environment_report, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiagLayoutObdEnvironmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attachToRoot false: no parent layout params are applied, and the root is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  public static DiagLayoutObdEnvironmentReportBinding bind(@NonNull View view) {
    // The view must be the root of the OBD environment report layout; the cast relies on the
    // library returning the binding it maps to that id.
    return (DiagLayoutObdEnvironmentReportBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.diag_layout_obd_environment_report);
  }
}
