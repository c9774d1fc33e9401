/*
 * Binding entry points for the diag_layout_ep_dtc layout. Inflate and bind both use the default
 * component and return a binding whose only reachable view is its root.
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
 * Binding base for R.layout.diag_layout_ep_dtc: its screen reads no view of it.
 */
public abstract class DiagLayoutEpDtcBinding extends ViewDataBinding {
  protected DiagLayoutEpDtcBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DiagLayoutEpDtcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DiagLayoutEpDtcBinding>inflateInternal(inflater, R.layout.diag_layout_ep_dtc, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiagLayoutEpDtcBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root stays detached with only its own
    // layout params, so the caller must add it to a parent.
    return inflate(inflater, null, false);
  }

  public static DiagLayoutEpDtcBinding bind(@NonNull View view) {
    return (DiagLayoutEpDtcBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.diag_layout_ep_dtc);
  }
}
