/*
 * Declares the data-binding class for the diag_item_data_stream_select layout: two image views, a
 * text view and a bindable Data value from DataStreamSelectWithChildFragment. Callers set the
 * value through setData, which the Impl subclass implements; getData just returns the stored
 * field. The inflate and bind overloads without a component argument forward to the deprecated
 * ones that take a component, using DataBindingUtil's default. Those overloads end in
 * ViewDataBinding's inflateInternal or bind for this layout id.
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

public abstract class DiagItemDataStreamSelectBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivOption;

  @NonNull
  public final TextView tvContent;

  /**
   * Read by the subclass's executeBindings. null is allowed and shows null text with the
   * bottom-arrow icon, because itemExpand then defaults to false.
   */
  @Bindable
  protected DataStreamSelectWithChildFragment.Data mData;

  /**
   * The subclass passes 1 for _localFieldCount, the slot in which it observes this Data object.
   */
  public DiagItemDataStreamSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivCheck, AppCompatImageView ivOption,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.ivOption = ivOption;
    this.tvContent = tvContent;
  }

  @Nullable
  public DataStreamSelectWithChildFragment.Data getData() {
    return mData;
  }

  /**
   * The subclass version registers the value for change notifications, sets a dirty bit and
   * requests a rebind; assigning mData directly would not refresh the views.
   */
  public abstract void setData(@Nullable DataStreamSelectWithChildFragment.Data data);

  @NonNull
  public static DiagItemDataStreamSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiagItemDataStreamSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagItemDataStreamSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attaching: the caller must add the returned root to a hierarchy itself.
    return ViewDataBinding.<DiagItemDataStreamSelectBinding>inflateInternal(inflater, R.layout.diag_item_data_stream_select, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DiagItemDataStreamSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DiagItemDataStreamSelectBinding>inflateInternal(inflater, R.layout.diag_item_data_stream_select, parent, attachToParent, bindingComponent);
  }

  public static DiagItemDataStreamSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagItemDataStreamSelectBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes that the binding registered for this layout id extends this class.
    return (DiagItemDataStreamSelectBinding)bind(bindingComponent, view, R.layout.diag_item_data_stream_select);
  }
}
