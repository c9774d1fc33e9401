/*
 * Holds the date list, the main list and the StateLayout of the diagnosis history layout. Each
 * inflate or bind overload without a component passes DataBindingUtil's default component to its
 * matching overload. Those overloads give the layout id to ViewDataBinding, which creates the
 * concrete subclass for it.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.drake.statelayout.StateLayout;

import com.evtavo.tt.diagnosebases.R;

/**
 * Data-binding base for the diagnosis history page. Instances come from the static
 * inflate and bind methods, which all pass R.layout.diag_fragment_diagnose_history.
 */
public abstract class DiagFragmentDiagnoseHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDate;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * DiagFragmentDiagnoseHistoryBindingImpl calls this with the three views found under the root,
   * in field order, and 0 observable fields.
   */
  public DiagFragmentDiagnoseHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvDate,
      RecyclerView rvMain,
      StateLayout stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDate = rvDate;
    this.rvMain = rvMain;
    this.stateLayout = stateLayout;
  }

  @NonNull
  public static DiagFragmentDiagnoseHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagFragmentDiagnoseHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters. When it is true, the inflated
    // view is also added to root.
    return ViewDataBinding.<DiagFragmentDiagnoseHistoryBinding>inflateInternal(inflater, R.layout.diag_fragment_diagnose_history, root, attachToRoot, component);
  }

  @NonNull
  public static DiagFragmentDiagnoseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagFragmentDiagnoseHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so layout parameters are left to whoever adds the view.
    return ViewDataBinding.<DiagFragmentDiagnoseHistoryBinding>inflateInternal(inflater, R.layout.diag_fragment_diagnose_history, null, false, component);
  }

  public static DiagFragmentDiagnoseHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagFragmentDiagnoseHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the binding mapper pick the subclass, and the cast assumes view came from
    // this layout.
    return (DiagFragmentDiagnoseHistoryBinding)bind(component, view, R.layout.diag_fragment_diagnose_history);
  }
}
