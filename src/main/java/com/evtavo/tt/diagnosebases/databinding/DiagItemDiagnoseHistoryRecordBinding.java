package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtavo.diagnosebase.database.VehicleInfo;
import com.evtavo.tt.diagnosebases.R;

/**
 * Declares the bound views and the VehicleInfo variable for the history record row, leaving
 * setData and the binding logic to a subclass. Every inflate and bind overload ends in the
 * data-binding library with the diag_item_diagnose_history_record layout, which yields the
 * concrete binding for that layout. Overloads called without a component use DataBindingUtil's
 * default component.
 */
public abstract class DiagItemDiagnoseHistoryRecordBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final TextView ivQuickAccess;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSoftName;

  @NonNull
  public final TextView tvVin;

  /**
   * Read through getData; it stays null until setData is called with a value.
   */
  @Bindable
  protected VehicleInfo mData;

  /**
   * The five views come from the caller, which has already matched them by id; _localFieldCount
   * tells the base class how many observable fields to track.
   */
  public DiagItemDiagnoseHistoryRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbSelect, TextView ivQuickAccess, TextView tvDate,
      TextView tvSoftName, TextView tvVin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelect = cbSelect;
    this.ivQuickAccess = ivQuickAccess;
    this.tvDate = tvDate;
    this.tvSoftName = tvSoftName;
    this.tvVin = tvVin;
  }

  public abstract void setData(@Nullable VehicleInfo Data);

  @Nullable
  public VehicleInfo getData() {
    return mData;
  }

  @NonNull
  public static DiagItemDiagnoseHistoryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiagItemDiagnoseHistoryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's root and attach choice through unchanged, adding only the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagItemDiagnoseHistoryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the record layout and returns its binding; attachToRoot true
    // attaches the row to root.
    return ViewDataBinding.<DiagItemDiagnoseHistoryRecordBinding>inflateInternal(inflater, R.layout.diag_item_diagnose_history_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DiagItemDiagnoseHistoryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DiagItemDiagnoseHistoryRecordBinding>inflateInternal(inflater, R.layout.diag_item_diagnose_history_record, null, false, component);
  }

  public static DiagItemDiagnoseHistoryRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagItemDiagnoseHistoryRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view's layout is this record layout; the layout id passed lets
    // the library choose the matching binding.
    return (DiagItemDiagnoseHistoryRecordBinding)bind(component, view, R.layout.diag_item_diagnose_history_record);
  }
}
