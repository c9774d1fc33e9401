/*
 * Declares the data-binding type for layout_diagnose_report_local and exposes its RecyclerView as
 * rv, leaving the binding logic to a concrete subclass. Every static inflate and bind overload
 * routes to ViewDataBinding with this layout's id, using either a given component or
 * DataBindingUtil's default one.
 */
package com.belrelix.welderen.df51.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.welderen.df51.service.R;

public abstract class LayoutDiagnoseReportLocalBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * Called by the concrete subclass, which passes the RecyclerView it found in the inflated tree.
   */
  public LayoutDiagnoseReportLocalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static LayoutDiagnoseReportLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDiagnoseReportLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for this layout id,
    // typed as this class.
    return ViewDataBinding.<LayoutDiagnoseReportLocalBinding>inflateInternal(inflater, R.layout.layout_diagnose_report_local, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDiagnoseReportLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDiagnoseReportLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDiagnoseReportLocalBinding>inflateInternal(inflater, R.layout.layout_diagnose_report_local, null, false, component);
  }

  public static LayoutDiagnoseReportLocalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDiagnoseReportLocalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from layout_diagnose_report_local; bind
    // passes that id so the library can pick the matching binding.
    return (LayoutDiagnoseReportLocalBinding)bind(component, view, R.layout.layout_diagnose_report_local);
  }
}
