/*
 * Gives typed access to the arrow image, root row and title of the
 * diag_item_data_stream_value_parent layout. It holds the DataStreamWithChild shown as a group
 * header, plus the adapter's event object. Every static inflate and bind overload ends in one
 * library call against that layout id, defaulting the binding component when none is passed. The
 * concrete subclass implements the two setters; the getters return the stored fields.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtavo.diagnosebase.ui.datastream.adapter.DataStreamWithChild;
import com.evtavo.diagnosebase.ui.datastream.adapter.DataStreamWithChildAdapter;
import com.evtavo.tt.diagnosebases.R;

public abstract class DiagItemDataStreamValueParentBinding extends ViewDataBinding {
  /**
   * In the subclass, its image follows data.itemExpand.
   */
  @NonNull
  public final AppCompatImageView ivOption;

  @NonNull
  public final LinearLayout menuListItem;

  @NonNull
  public final TextView title;

  @Bindable
  protected DataStreamWithChild mData;

  @Bindable
  protected DataStreamWithChildAdapter.DataStreamWithChildAdapterEvent mEvent;

  /**
   * Views arrive already located in the inflated hierarchy, in the order ivOption, menuListItem,
   * title. The subclass passes its mapped views in that same order.
   */
  public DiagItemDataStreamValueParentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivOption, LinearLayout menuListItem, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOption = ivOption;
    this.menuListItem = menuListItem;
    this.title = title;
  }

  public abstract void setData(@Nullable DataStreamWithChild data);

  @Nullable
  public DataStreamWithChild getData() {
    return mData;
  }

  public abstract void setEvent(@Nullable DataStreamWithChildAdapter.DataStreamWithChildAdapterEvent event);

  @Nullable
  public DataStreamWithChildAdapter.DataStreamWithChildAdapterEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static DiagItemDataStreamValueParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component. With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiagItemDataStreamValueParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the row.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagItemDataStreamValueParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overloads let a caller pass its own binding component in place of the default.
    return ViewDataBinding.<DiagItemDataStreamValueParentBinding>inflateInternal(inflater, R.layout.diag_item_data_stream_value_parent, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DiagItemDataStreamValueParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DiagItemDataStreamValueParentBinding>inflateInternal(inflater, R.layout.diag_item_data_stream_value_parent, null, false, component);
  }

  public static DiagItemDataStreamValueParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagItemDataStreamValueParentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from diag_item_data_stream_value_parent for the returned
    // binding to match this type.
    return (DiagItemDataStreamValueParentBinding)bind(component, view, R.layout.diag_item_data_stream_value_parent);
  }
}
