/*
 * Holds typed, non-null references to six views of the status code page, so callers need no
 * findViewById. A subclass constructor receives the views already cast and stores them once in
 * final fields. Callers get an instance from the inflate overloads, which end in
 * ViewDataBinding.inflateInternal, or from bind, which wraps a root that is already inflated.
 * Overloads without a component argument supply DataBindingUtil.getDefaultComponent() and delegate
 * to the deprecated overloads that take one.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.drake.statelayout.StateLayout;

import com.evtavo.tt.diagnosebases.R;

/**
 * Data-binding base for the system status (fault code) scan page. Instances come from the static
 * inflate and bind methods, which all pass R.layout.diag_fragment_system_status_code.
 */
public abstract class DiagFragmentSystemStatusCodeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llScanResult;

  @NonNull
  public final RecyclerView rvMine;

  /**
   * StateLayout from the com.drake.statelayout library, declared with its concrete type so callers
   * can reach its own methods without a cast.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvErrorCount;

  @NonNull
  public final TextView tvFaultSysCount;

  @NonNull
  public final TextView tvSysCount;

  /**
   * Receives the views already found and cast. DiagFragmentSystemStatusCodeBindingImpl passes 0
   * local fields because the layout observes nothing.
   */
  public DiagFragmentSystemStatusCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llScanResult,
      RecyclerView rvMine,
      StateLayout stateLayout,
      TextView tvErrorCount,
      TextView tvFaultSysCount,
      TextView tvSysCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llScanResult = llScanResult;
    this.rvMine = rvMine;
    this.stateLayout = stateLayout;
    this.tvErrorCount = tvErrorCount;
    this.tvFaultSysCount = tvFaultSysCount;
    this.tvSysCount = tvSysCount;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. With false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static DiagFragmentSystemStatusCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagFragmentSystemStatusCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiagFragmentSystemStatusCodeBinding>inflateInternal(inflater, R.layout.diag_fragment_system_status_code, root, attachToRoot, component);
  }

  @NonNull
  public static DiagFragmentSystemStatusCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated component overload, which passes a null parent and false, so the
    // view comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagFragmentSystemStatusCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DiagFragmentSystemStatusCodeBinding>inflateInternal(inflater, R.layout.diag_fragment_system_status_code, null, false, component);
  }

  public static DiagFragmentSystemStatusCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagFragmentSystemStatusCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of diag_fragment_system_status_code. The returned ViewDataBinding
    // is cast to this type.
    return (DiagFragmentSystemStatusCodeBinding)bind(component, view, R.layout.diag_fragment_system_status_code);
  }
}
