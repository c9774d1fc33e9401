/*
 * Abstract data-binding class for diag_item_sample_data_stream. It exposes two ClearEditText
 * fields, etMax and etMin, a tvSystemName TextView, and one bindable BasicSampleDataStreamBean. A
 * subclass passes the three views to the constructor. The static inflate and bind methods route
 * through ViewDataBinding with this layout id, using the default binding component unless one is
 * given.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvenix.diagnosemodule.bean.BasicSampleDataStreamBean;
import com.evtavo.diagnosebase.view.ClearEditText;
import com.evtavo.tt.diagnosebases.R;

public abstract class DiagItemSampleDataStreamBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned; etMin below follows the same rule.
   */
  @NonNull
  public final ClearEditText etMax;

  @NonNull
  public final ClearEditText etMin;

  @NonNull
  public final TextView tvSystemName;

  /**
   * Written by the subclass's setData; getData returns null until a bean is set.
   */
  @Bindable
  protected BasicSampleDataStreamBean mData;

  /**
   * The views are passed in rather than looked up here, so the subclass must resolve them before
   * calling this constructor.
   */
  public DiagItemSampleDataStreamBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClearEditText etMax, ClearEditText etMin, TextView tvSystemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMax = etMax;
    this.etMin = etMin;
    this.tvSystemName = tvSystemName;
  }

  /**
   * The implementation is expected to store the bean in mData and schedule a rebind.
   */
  public abstract void setData(@Nullable BasicSampleDataStreamBean data);

  @Nullable
  public BasicSampleDataStreamBean getData() {
    return mData;
  }

  @NonNull
  public static DiagItemSampleDataStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the deprecated four-argument overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiagItemSampleDataStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view tree of this layout instead of inflating a new one.
   */
  public static DiagItemSampleDataStreamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagItemSampleDataStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; the binding is returned in either case.
    return ViewDataBinding.<DiagItemSampleDataStreamBinding>inflateInternal(inflater, R.layout.diag_item_sample_data_stream, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DiagItemSampleDataStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so layout params from a container are not applied.
    return ViewDataBinding.<DiagItemSampleDataStreamBinding>inflateInternal(inflater, R.layout.diag_item_sample_data_stream, null, false, component);
  }

  @Deprecated
  public static DiagItemSampleDataStreamBinding bind(@NonNull View view, @Nullable Object component)
  {
    // Casts the ViewDataBinding returned for this layout id to this type.
    return (DiagItemSampleDataStreamBinding)bind(component, view, R.layout.diag_item_sample_data_stream);
  }
}
