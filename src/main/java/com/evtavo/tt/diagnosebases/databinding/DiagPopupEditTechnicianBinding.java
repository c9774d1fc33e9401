/*
 * Holds final references to the seven id-bearing views of the diag_popup_edit_technician layout: a
 * RecyclerView, a ClearEditText, a ConstraintLayout, an add control, skip and OK buttons, and a
 * title. All bind and inflate overloads resolve to ViewDataBinding.bind or inflateInternal with
 * that layout id, using DataBindingUtil's default component when none is passed. A concrete
 * subclass supplies the views.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtavo.diagnosebase.view.ClearEditText;
import com.evtavo.tt.diagnosebases.R;

public abstract class DiagPopupEditTechnicianBinding extends ViewDataBinding {
  /**
   * A TextView, not a Button, despite the btn prefix, so Button-specific code does not apply to
   * it.
   */
  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final ClearEditText editTechnician;

  @NonNull
  public final ConstraintLayout llAddTester;

  @NonNull
  public final RecyclerView rvTechnician;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each view unchanged. The subclass shown passes 0 as _localFieldCount, so no observable
   * fields are tracked.
   */
  public DiagPopupEditTechnicianBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnAdd, Button btnOk, Button btnSkip,
      ClearEditText editTechnician, ConstraintLayout llAddTester, RecyclerView rvTechnician,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnOk = btnOk;
    this.btnSkip = btnSkip;
    this.editTechnician = editTechnician;
    this.llAddTester = llAddTester;
    this.rvTechnician = rvTechnician;
    this.tvTitle = tvTitle;
  }

  public static DiagPopupEditTechnicianBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiagPopupEditTechnicianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was registered with
    // setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagPopupEditTechnicianBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding built for this layout id is this type or a subclass; otherwise
    // it throws ClassCastException.
    return (DiagPopupEditTechnicianBinding)bind(component, view, R.layout.diag_popup_edit_technician);
  }

  @Deprecated
  @NonNull
  public static DiagPopupEditTechnicianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DiagPopupEditTechnicianBinding)inflateInternal(inflater, R.layout.diag_popup_edit_technician, root, attachToRoot, component);
  }

  @NonNull
  public static DiagPopupEditTechnicianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagPopupEditTechnicianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot is false, so the returned tree is detached and has no parent
    // layout parameters.
    return (DiagPopupEditTechnicianBinding)inflateInternal(inflater, R.layout.diag_popup_edit_technician, null, false, component);
  }
}
