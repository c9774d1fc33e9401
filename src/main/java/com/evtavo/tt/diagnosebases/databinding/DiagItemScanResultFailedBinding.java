package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtavo.tt.diagnosebases.R;

/**
 * Data-binding base for one fault code row under a system of the scan result. Instances come from the static
 * inflate and bind methods, which all pass R.layout.diag_item_scan_result_failed.
 */
public abstract class DiagItemScanResultFailedBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvErrorCode;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvSystem;

  public DiagItemScanResultFailedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvErrorCode,
      TextView tvState,
      TextView tvSystem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvErrorCode = tvErrorCode;
    this.tvState = tvState;
    this.tvSystem = tvSystem;
  }

  @NonNull
  public static DiagItemScanResultFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagItemScanResultFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiagItemScanResultFailedBinding>inflateInternal(inflater, R.layout.diag_item_scan_result_failed, root, attachToRoot, component);
  }

  @NonNull
  public static DiagItemScanResultFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagItemScanResultFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DiagItemScanResultFailedBinding>inflateInternal(inflater, R.layout.diag_item_scan_result_failed, null, false, component);
  }

  public static DiagItemScanResultFailedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagItemScanResultFailedBinding bind(@NonNull View view, @Nullable Object component) {
    return (DiagItemScanResultFailedBinding)bind(component, view, R.layout.diag_item_scan_result_failed);
  }
}
