/*
 * Declares the abstract data-binding type for layout_data_stream_cfg, exposing six views as final
 * fields. These are two LinearLayouts, a CheckBox, a TextView, a ClearEditText and a RecyclerView.
 * The constructor stores views already resolved by a subclass, once. The static inflate and bind
 * overloads all resolve through ViewDataBinding with R.layout.layout_data_stream_cfg, using
 * DataBindingUtil.getDefaultComponent() where no component is given.
 */
package com.belrelix.welderen.df51.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.welderen.df51.home.R;
import com.evtavo.diagnosebase.view.ClearEditText;

public abstract class LayoutDataStreamCfgBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottombar;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final TextView cfgOk;

  @NonNull
  public final ClearEditText ivSearch;

  @NonNull
  public final RecyclerView rvDscfg;

  @NonNull
  public final LinearLayout selectAll;

  /**
   * Arguments must arrive in the order bottombar, cb, cfgOk, ivSearch, rvDscfg, selectAll. The
   * subclass picks each one from its bindings array by index, not in this order.
   */
  public LayoutDataStreamCfgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottombar, CheckBox cb, TextView cfgOk, ClearEditText ivSearch,
      RecyclerView rvDscfg, LinearLayout selectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottombar = bottombar;
    this.cb = cb;
    this.cfgOk = cfgOk;
    this.ivSearch = ivSearch;
    this.rvDscfg = rvDscfg;
    this.selectAll = selectAll;
  }

  @NonNull
  public static LayoutDataStreamCfgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDataStreamCfgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is handed to the inflater rather than applied afterwards. With a non-null root
    // and true, the view is added to that root.
    return ViewDataBinding.<LayoutDataStreamCfgBinding>inflateInternal(inflater, R.layout.layout_data_stream_cfg, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDataStreamCfgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDataStreamCfgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless, detached inflate, the same as the four-argument form with null and false.
    return ViewDataBinding.<LayoutDataStreamCfgBinding>inflateInternal(inflater, R.layout.layout_data_stream_cfg, null, false, component);
  }

  public static LayoutDataStreamCfgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDataStreamCfgBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID passed here is R.layout.layout_data_stream_cfg, and the result is returned as
    // this abstract type.
    return (LayoutDataStreamCfgBinding)bind(component, view, R.layout.layout_data_stream_cfg);
  }
}
