/*
 * Gives the graph layout a binding type with no view fields, so callers get only the root and the
 * ViewDataBinding behaviour. The two inflate methods create the layout with the default component,
 * the short one with no parent and no attaching. bind wraps a view already inflated from this
 * layout.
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
 * Binding base for R.layout.layout_obd_data_stream_graph: its screen reads no view of it.
 */
public abstract class LayoutObdDataStreamGraphBinding extends ViewDataBinding {
  protected LayoutObdDataStreamGraphBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutObdDataStreamGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<LayoutObdDataStreamGraphBinding>inflateInternal(inflater, R.layout.layout_obd_data_stream_graph, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutObdDataStreamGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view must be this layout's root; the result is cast to this type.
   */
  public static LayoutObdDataStreamGraphBinding bind(@NonNull View view) {
    return (LayoutObdDataStreamGraphBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_obd_data_stream_graph);
  }
}
