/*
 * Abstract data-binding class for diag_item_report_dtc that holds one bindable HistoryDTCModel
 * variable, mData. The static inflate and bind methods delegate to ViewDataBinding with this
 * layout id, and a concrete subclass implements setData. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtavo.diagnosebase.database.HistoryDTCModel;
import com.evtavo.tt.diagnosebases.R;

public abstract class DiagItemReportDtcBinding extends ViewDataBinding {
  /**
   * Stays null until setData stores a model; getData returns it unchanged.
   */
  @Bindable
  protected HistoryDTCModel mData;

  public DiagItemReportDtcBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind instead of updating
   * views at once.
   */
  public abstract void setData(@Nullable HistoryDTCModel data);

  @Nullable
  public HistoryDTCModel getData() {
    return mData;
  }

  @NonNull
  public static DiagItemReportDtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the deprecated overload below does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiagItemReportDtcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DiagItemReportDtcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagItemReportDtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding. With attachToRoot true, the
    // new view is also added to root.
    return ViewDataBinding.<DiagItemReportDtcBinding>inflateInternal(inflater, R.layout.diag_item_report_dtc, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DiagItemReportDtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with no parent and no attaching.
    return ViewDataBinding.<DiagItemReportDtcBinding>inflateInternal(inflater, R.layout.diag_item_report_dtc, null, false, component);
  }

  @Deprecated
  public static DiagItemReportDtcBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding returned for this layout id to this type.
    return (DiagItemReportDtcBinding)bind(component, view, R.layout.diag_item_report_dtc);
  }
}
