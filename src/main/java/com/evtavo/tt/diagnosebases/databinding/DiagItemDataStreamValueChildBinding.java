/*
 * Gives typed access to the root row, title and value views of the
 * diag_item_data_stream_value_child layout. It holds two bindable variables: the DataStreamChild
 * for the row and the DataStreamWithChildAdapterEvent that supplies click handlers. Every static
 * inflate and bind overload ends in one library call against that layout id, filling in the
 * default binding component when none is given. The concrete subclass implements both setters; the
 * getters return the stored fields unchanged.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtavo.diagnosebase.ui.datastream.adapter.DataStreamChild;
import com.evtavo.diagnosebase.ui.datastream.adapter.DataStreamWithChildAdapter;
import com.evtavo.tt.diagnosebases.R;

public abstract class DiagItemDataStreamValueChildBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout menuListItem;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvValue;

  @Bindable
  protected DataStreamChild mData;

  @Bindable
  protected DataStreamWithChildAdapter.DataStreamWithChildAdapterEvent mEvent;

  /**
   * Receives views already found in the inflated hierarchy. _localFieldCount tells the base class
   * how many observable objects the subclass may register.
   */
  public DiagItemDataStreamValueChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout menuListItem, TextView title, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuListItem = menuListItem;
    this.title = title;
    this.tvValue = tvValue;
  }

  public abstract void setData(@Nullable DataStreamChild data);

  @Nullable
  public DataStreamChild getData() {
    return mData;
  }

  /**
   * In the subclass, the row's click listener is read from this object's showGraphClick.
   */
  public abstract void setEvent(@Nullable DataStreamWithChildAdapter.DataStreamWithChildAdapterEvent event);

  @Nullable
  public DataStreamWithChildAdapter.DataStreamWithChildAdapterEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static DiagItemDataStreamValueChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component. With attachToRoot false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiagItemDataStreamValueChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the row.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagItemDataStreamValueChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overloads let a caller supply its own binding component in place of the default.
    return ViewDataBinding.<DiagItemDataStreamValueChildBinding>inflateInternal(inflater, R.layout.diag_item_data_stream_value_child, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DiagItemDataStreamValueChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DiagItemDataStreamValueChildBinding>inflateInternal(inflater, R.layout.diag_item_data_stream_value_child, null, false, component);
  }

  public static DiagItemDataStreamValueChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagItemDataStreamValueChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from diag_item_data_stream_value_child for the returned
    // binding to match this type.
    return (DiagItemDataStreamValueChildBinding)bind(component, view, R.layout.diag_item_data_stream_value_child);
  }
}
