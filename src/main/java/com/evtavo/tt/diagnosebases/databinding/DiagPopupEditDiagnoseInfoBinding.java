/*
 * Declares typed references to the 23 views of the edit diagnose info popup and the static
 * factories that create the binding from diag_popup_edit_diagnose_info. No bindable variable is
 * declared, so these fields are the only access to the views: ten ClearEditText inputs, two
 * MaterialSpinner selectors, the skip and OK buttons, and labels and containers. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind, and the DataBindingUtil default
 * component is used when none is passed.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtavo.diagnosebase.view.ClearEditText;
import com.evtavo.diagnosebase.view.spinner.materialspinner.MaterialSpinner;
import com.evtavo.tt.diagnosebases.R;

public abstract class DiagPopupEditDiagnoseInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnSkip;

  /**
   * The ConstraintLayout inside the scroll view, which the subclass takes from slot 1.
   */
  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final ClearEditText etBrand;

  @NonNull
  public final ClearEditText etLicense;

  @NonNull
  public final ClearEditText etMileage;

  @NonNull
  public final ClearEditText etModel;

  @NonNull
  public final ClearEditText etOrderNo;

  @NonNull
  public final ClearEditText etRemarks;

  @NonNull
  public final ClearEditText etReportName;

  @NonNull
  public final ClearEditText etServiceFee;

  @NonNull
  public final ClearEditText etVin;

  @NonNull
  public final ClearEditText etYear;

  /**
   * This is the layout root, which the subclass takes from slot 0.
   */
  @NonNull
  public final NestedScrollView nsvBody;

  /**
   * Has its own MaterialSpinner for the mileage unit, kept separate from the etMileage text input.
   */
  @NonNull
  public final MaterialSpinner spMileageUnit;

  @NonNull
  public final MaterialSpinner spRepairType;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvOrderInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * vOrderInfo, vTextView and vTextView2 are typed only as View, so a caller needs a cast to use
   * any subtype method.
   */
  @NonNull
  public final View vOrderInfo;

  @NonNull
  public final View vTextView;

  @NonNull
  public final View vTextView2;

  /**
   * The parameter order differs from the slot order, so the subclass must cast each slot into its
   * matching parameter; for example, btnOk comes from slot 22 and btnSkip from slot 21.
   */
  public DiagPopupEditDiagnoseInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnOk, Button btnSkip, ConstraintLayout clBody,
      ClearEditText etBrand, ClearEditText etLicense, ClearEditText etMileage,
      ClearEditText etModel, ClearEditText etOrderNo, ClearEditText etRemarks,
      ClearEditText etReportName, ClearEditText etServiceFee, ClearEditText etVin,
      ClearEditText etYear, NestedScrollView nsvBody, MaterialSpinner spMileageUnit,
      MaterialSpinner spRepairType, TextView textView, TextView textView2, TextView tvOrderInfo,
      TextView tvTitle, View vOrderInfo, View vTextView, View vTextView2) {
    // _localFieldCount is the count of observed fields, and the subclass passes 0 because it
    // observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.btnSkip = btnSkip;
    this.clBody = clBody;
    this.etBrand = etBrand;
    this.etLicense = etLicense;
    this.etMileage = etMileage;
    this.etModel = etModel;
    this.etOrderNo = etOrderNo;
    this.etRemarks = etRemarks;
    this.etReportName = etReportName;
    this.etServiceFee = etServiceFee;
    this.etVin = etVin;
    this.etYear = etYear;
    this.nsvBody = nsvBody;
    this.spMileageUnit = spMileageUnit;
    this.spRepairType = spRepairType;
    this.textView = textView;
    this.textView2 = textView2;
    this.tvOrderInfo = tvOrderInfo;
    this.tvTitle = tvTitle;
    this.vOrderInfo = vOrderInfo;
    this.vTextView = vTextView;
    this.vTextView2 = vTextView2;
  }

  @NonNull
  public static DiagPopupEditDiagnoseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the DataBindingUtil default component, so callers do not need the deprecated overloads
    // that take a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiagPopupEditDiagnoseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagPopupEditDiagnoseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller decides where the returned root
    // goes.
    return ViewDataBinding.<DiagPopupEditDiagnoseInfoBinding>inflateInternal(inflater, R.layout.diag_popup_edit_diagnose_info, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DiagPopupEditDiagnoseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root.
    return ViewDataBinding.<DiagPopupEditDiagnoseInfoBinding>inflateInternal(inflater, R.layout.diag_popup_edit_diagnose_info, root, attachToRoot, component);
  }

  /**
   * Binds an existing view hierarchy with the default component.
   */
  public static DiagPopupEditDiagnoseInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagPopupEditDiagnoseInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on this layout id being registered to this binding type.
    return (DiagPopupEditDiagnoseInfoBinding)bind(component, view, R.layout.diag_popup_edit_diagnose_info);
  }
}
