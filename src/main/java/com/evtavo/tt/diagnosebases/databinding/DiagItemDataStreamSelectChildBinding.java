/*
 * Declares the data-binding class for the diag_item_data_stream_select_child layout and exposes an
 * image view, a text view and a bindable DataStreamSelectWithChildFragment.DataChild value. Values
 * go in through setData, which the Impl subclass implements; getData returns the stored field. The
 * inflate and bind overloads without a component argument forward to the deprecated ones that take
 * a component, using DataBindingUtil's default. Those overloads hand this layout id to
 * ViewDataBinding's inflateInternal or bind.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtavo.diagnosebase.ui.datastream.DataStreamSelectWithChildFragment;
import com.evtavo.tt.diagnosebases.R;

public abstract class DiagItemDataStreamSelectChildBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final TextView tvContent;

  /**
   * The subclass reads only content from this value; null leaves tvContent with null text.
   */
  @Bindable
  protected DataStreamSelectWithChildFragment.DataChild mData;

  /**
   * The subclass passes 1 for _localFieldCount, the slot in which it observes the DataChild.
   */
  public DiagItemDataStreamSelectChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivCheck, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.tvContent = tvContent;
  }

  @Nullable
  public DataStreamSelectWithChildFragment.DataChild getData() {
    return mData;
  }

  /**
   * The subclass version registers the value for change notifications, sets a dirty bit and
   * requests a rebind, so assigning mData directly would not update the text.
   */
  public abstract void setData(@Nullable DataStreamSelectWithChildFragment.DataChild data);

  @NonNull
  public static DiagItemDataStreamSelectChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiagItemDataStreamSelectChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagItemDataStreamSelectChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Returns an unattached view; the caller is responsible for adding it to a parent.
    return ViewDataBinding.<DiagItemDataStreamSelectChildBinding>inflateInternal(inflater, R.layout.diag_item_data_stream_select_child, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DiagItemDataStreamSelectChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DiagItemDataStreamSelectChildBinding>inflateInternal(inflater, R.layout.diag_item_data_stream_select_child, parent, attachToParent, bindingComponent);
  }

  public static DiagItemDataStreamSelectChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagItemDataStreamSelectChildBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes that the binding registered for this layout id extends this class.
    return (DiagItemDataStreamSelectChildBinding)bind(bindingComponent, view, R.layout.diag_item_data_stream_select_child);
  }
}
