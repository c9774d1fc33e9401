/*
 * Creates bindings for the diag_item_scan_result_finish layout, all with the default component.
 * The two inflate overloads share one inflateInternal call, and bind attaches to a root inflated
 * elsewhere. Only the root view is available through the returned binding.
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
 * Binding base for R.layout.diag_item_scan_result_finish: its screen reads no view of it.
 */
public abstract class DiagItemScanResultFinishBinding extends ViewDataBinding {
  protected DiagItemScanResultFinishBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DiagItemScanResultFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new tree is added under root; with false, root, when given, only
    // supplies layout params.
    return ViewDataBinding.<DiagItemScanResultFinishBinding>inflateInternal(inflater, R.layout.diag_item_scan_result_finish, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiagItemScanResultFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DiagItemScanResultFinishBinding bind(@NonNull View view) {
    return (DiagItemScanResultFinishBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.diag_item_scan_result_finish);
  }
}
