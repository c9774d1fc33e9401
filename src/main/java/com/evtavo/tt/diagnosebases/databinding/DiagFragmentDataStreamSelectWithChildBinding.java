/*
 * Holds the single RecyclerView of its layout as a public field. The inflate and bind overloads
 * that take no component pass DataBindingUtil's default component to the matching overload. Those
 * overloads hand the layout id to ViewDataBinding, which builds the concrete binding.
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

import com.evtavo.tt.diagnosebases.R;

/**
 * Data-binding base for the data stream picker with child items. Instances come from the static
 * inflate and bind methods, which all pass R.layout.diag_fragment_data_stream_select_with_child.
 */
public abstract class DiagFragmentDataStreamSelectWithChildBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvData;

  /**
   * Called by DiagFragmentDataStreamSelectWithChildBindingImpl with the RecyclerView it found
   * under the root. That subclass passes 0 as _localFieldCount because the layout observes no
   * fields.
   */
  public DiagFragmentDataStreamSelectWithChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvData = rvData;
  }

  @NonNull
  public static DiagFragmentDataStreamSelectWithChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // view itself. When it is true, the inflated view is also added under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagFragmentDataStreamSelectWithChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiagFragmentDataStreamSelectWithChildBinding>inflateInternal(inflater, R.layout.diag_fragment_data_stream_select_with_child, root, attachToRoot, component);
  }

  @NonNull
  public static DiagFragmentDataStreamSelectWithChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagFragmentDataStreamSelectWithChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout parameters
    // until someone adds it.
    return ViewDataBinding.<DiagFragmentDataStreamSelectWithChildBinding>inflateInternal(inflater, R.layout.diag_fragment_data_stream_select_with_child, null, false, component);
  }

  public static DiagFragmentDataStreamSelectWithChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagFragmentDataStreamSelectWithChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding mapper which concrete class to build for view, and the cast
    // assumes view was inflated from this layout.
    return (DiagFragmentDataStreamSelectWithChildBinding)bind(component, view, R.layout.diag_fragment_data_stream_select_with_child);
  }
}
