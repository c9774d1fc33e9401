/*
 * Declares the data-binding class for the diag_item_data_stream_grid_graph layout and exposes its
 * RelativeLayout and two TextViews as public final fields. Each inflate or bind overload without a
 * component argument forwards to the deprecated overload that takes one, passing DataBindingUtil's
 * default component. Those overloads hand this layout's id to ViewDataBinding's inflateInternal or
 * bind. The subclass DiagItemDataStreamGridGraphBindingImpl calls the constructor with views taken
 * from its mapped view array.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtavo.tt.diagnosebases.R;

public abstract class DiagItemDataStreamGridGraphBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlGraph;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  /**
   * _localFieldCount is the number of observable objects the subclass tracks; the grid-graph
   * implementation passes 0.
   */
  public DiagItemDataStreamGridGraphBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlGraph, TextView tvTitle, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlGraph = rlGraph;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @NonNull
  public static DiagItemDataStreamGridGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiagItemDataStreamGridGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagItemDataStreamGridGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the inflated view comes back unattached and the caller
    // places it.
    return ViewDataBinding.<DiagItemDataStreamGridGraphBinding>inflateInternal(inflater, R.layout.diag_item_data_stream_grid_graph, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DiagItemDataStreamGridGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // Here attaching is left to inflateInternal, unlike the view-binding classes, which call
    // addView themselves.
    return ViewDataBinding.<DiagItemDataStreamGridGraphBinding>inflateInternal(inflater, R.layout.diag_item_data_stream_grid_graph, parent, attachToParent, bindingComponent);
  }

  public static DiagItemDataStreamGridGraphBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagItemDataStreamGridGraphBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes that the binding ViewDataBinding creates for this layout id is a subclass
    // of this type.
    return (DiagItemDataStreamGridGraphBinding)bind(bindingComponent, view, R.layout.diag_item_data_stream_grid_graph);
  }
}
