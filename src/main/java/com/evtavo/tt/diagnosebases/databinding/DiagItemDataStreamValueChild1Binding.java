/*
 * Gives typed access to the views of the diag_item_data_stream_value_child1 layout: the root row,
 * a title, min, max and current value, and an editable standard value. It also holds the
 * DataStreamChild shown in that row. Every static inflate and bind overload ends in one library
 * call against that single layout id, and supplies the default binding component when the caller
 * passes none. The concrete subclass implements setData, which stores mData and schedules a
 * refresh of the views; getData returns the stored field unchanged.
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
import com.evtavo.tt.diagnosebases.R;

public abstract class DiagItemDataStreamValueChild1Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout menuListItem;

  @NonNull
  public final TextView standardValue;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvValue;

  @Bindable
  protected DataStreamChild mData;

  /**
   * The view arguments arrive already located in the inflated hierarchy. _localFieldCount tells
   * the base class how many observable objects the subclass may register for change callbacks.
   */
  public DiagItemDataStreamValueChild1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout menuListItem, TextView standardValue, TextView title,
      TextView tvMax, TextView tvMin, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuListItem = menuListItem;
    this.standardValue = standardValue;
    this.title = title;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvValue = tvValue;
  }

  public abstract void setData(@Nullable DataStreamChild data);

  @Nullable
  public DataStreamChild getData() {
    return mData;
  }

  @NonNull
  public static DiagItemDataStreamValueChild1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default binding component. With attachToRoot false, root only
    // supplies layout parameters and the inflated row is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiagItemDataStreamValueChild1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the row gets no container layout parameters
    // until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagItemDataStreamValueChild1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overloads let a caller supply its own binding component instead of the default
    // one.
    return ViewDataBinding.<DiagItemDataStreamValueChild1Binding>inflateInternal(inflater, R.layout.diag_item_data_stream_value_child1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DiagItemDataStreamValueChild1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DiagItemDataStreamValueChild1Binding>inflateInternal(inflater, R.layout.diag_item_data_stream_value_child1, null, false, component);
  }

  public static DiagItemDataStreamValueChild1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagItemDataStreamValueChild1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from diag_item_data_stream_value_child1 for the binding
    // returned by the library to be this layout's type.
    return (DiagItemDataStreamValueChild1Binding)bind(component, view, R.layout.diag_item_data_stream_value_child1);
  }
}
