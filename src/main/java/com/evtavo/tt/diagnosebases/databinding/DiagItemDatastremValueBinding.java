/*
 * Exposes seven views of a data stream list item and two bindable values: a BasicDataStreamBean
 * and a DataStreamAdapterEvent. The setters are abstract, so a concrete subclass decides how a new
 * value reaches the views. The getters return whatever that subclass last stored in mData or
 * mEvent.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtavo.tt.diagnosebases.R;

/**
 * Binding base for R.layout.diag_item_datastrem_value: the views its screen reads.
 */
public abstract class DiagItemDatastremValueBinding extends ViewDataBinding {
  /**
   * The CheckBox is exposed directly. This class binds nothing from mData to its state.
   */
  @NonNull
  public final android.widget.CheckBox cb;

  @NonNull
  public final android.widget.ImageView ivNotSelect;

  @NonNull
  public final android.widget.LinearLayout llValue;

  @NonNull
  public final android.widget.LinearLayout menuListItem;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Declared as an ImageView, so only ImageView and View methods apply to it.
   */
  @NonNull
  public final android.widget.ImageView tvStandardValueLabel;

  @NonNull
  public final android.widget.TextView tvValue;

  @Bindable
  protected com.renvenix.diagnosemodule.bean.BasicDataStreamBean mData;

  @Bindable
  protected com.evtavo.diagnosebase.ui.datastream.adapter.DataStreamAdapter.DataStreamAdapterEvent mEvent;

  protected DiagItemDatastremValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox cb,
      android.widget.ImageView ivNotSelect,
      android.widget.LinearLayout llValue,
      android.widget.LinearLayout menuListItem,
      android.widget.TextView title,
      android.widget.ImageView tvStandardValueLabel,
      android.widget.TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.ivNotSelect = ivNotSelect;
    this.llValue = llValue;
    this.menuListItem = menuListItem;
    this.title = title;
    this.tvStandardValueLabel = tvStandardValueLabel;
    this.tvValue = tvValue;
  }

  /**
   * Accepts null. A subclass implements the storing and any rebind.
   */
  public abstract void setData(@Nullable com.renvenix.diagnosemodule.bean.BasicDataStreamBean data);

  /**
   * Returns the stored value, or null if none was set.
   */
  @Nullable
  public com.renvenix.diagnosemodule.bean.BasicDataStreamBean getData() {
    return mData;
  }

  /**
   * Also nullable. A subclass stores the value in mEvent.
   */
  public abstract void setEvent(@Nullable com.evtavo.diagnosebase.ui.datastream.adapter.DataStreamAdapter.DataStreamAdapterEvent event);

  @Nullable
  public com.evtavo.diagnosebase.ui.datastream.adapter.DataStreamAdapter.DataStreamAdapterEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static DiagItemDatastremValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DiagItemDatastremValueBinding>inflateInternal(inflater, R.layout.diag_item_datastrem_value, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiagItemDatastremValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the item view comes back unattached.
    return inflate(inflater, null, false);
  }

  public static DiagItemDatastremValueBinding bind(@NonNull View view) {
    // The view must be the root of diag_item_datastrem_value. The result is cast to this type.
    return (DiagItemDatastremValueBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.diag_item_datastrem_value);
  }
}
