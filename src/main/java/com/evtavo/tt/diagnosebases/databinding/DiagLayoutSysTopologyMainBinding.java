/*
 * Declares no view fields, so a binding of this type offers callers only what ViewDataBinding
 * itself provides, such as getRoot. Both inflate overloads and bind pass DataBindingUtil's default
 * component together with diag_layout_sys_topology_main.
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
 * Binding base for R.layout.diag_layout_sys_topology_main: its screen reads no view of it.
 */
public abstract class DiagLayoutSysTopologyMainBinding extends ViewDataBinding {
  /**
   * Protected, so only subclasses build it; the shown subclass passes a local field count of zero.
   */
  protected DiagLayoutSysTopologyMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DiagLayoutSysTopologyMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DiagLayoutSysTopologyMainBinding>inflateInternal(inflater, R.layout.diag_layout_sys_topology_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiagLayoutSysTopologyMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached tree that the caller must attach itself.
    return inflate(inflater, null, false);
  }

  public static DiagLayoutSysTopologyMainBinding bind(@NonNull View view) {
    // The cast holds only when view is the root of this layout.
    return (DiagLayoutSysTopologyMainBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.diag_layout_sys_topology_main);
  }
}
