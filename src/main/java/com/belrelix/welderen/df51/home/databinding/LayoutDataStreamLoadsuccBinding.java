/*
 * Declares the abstract data-binding type for layout_data_stream_loadsucc, holding five views.
 * These are two LinearLayouts, a ClearEditText, a TextView and a RecyclerView. The constructor
 * stores views supplied by a subclass. The static inflate and bind overloads all go through
 * ViewDataBinding with R.layout.layout_data_stream_loadsucc, using
 * DataBindingUtil.getDefaultComponent() when no component is passed. LayoutDataStreamBindingImpl
 * holds an instance of this type as an included binding.
 */
package com.belrelix.welderen.df51.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.welderen.df51.home.R;
import com.evtavo.diagnosebase.view.ClearEditText;

public abstract class LayoutDataStreamLoadsuccBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottombar;

  @NonNull
  public final LinearLayout datastreamLoadsucc;

  @NonNull
  public final ClearEditText ivSearch;

  @NonNull
  public final TextView report;

  @NonNull
  public final RecyclerView rvDs;

  /**
   * Arguments arrive in the order bottombar, datastreamLoadsucc, ivSearch, report, rvDs and are
   * stored once, since the fields are final.
   */
  public LayoutDataStreamLoadsuccBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottombar, LinearLayout datastreamLoadsucc,
      ClearEditText ivSearch, TextView report, RecyclerView rvDs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottombar = bottombar;
    this.datastreamLoadsucc = datastreamLoadsucc;
    this.ivSearch = ivSearch;
    this.report = report;
    this.rvDs = rvDs;
  }

  @NonNull
  public static LayoutDataStreamLoadsuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDataStreamLoadsuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes to the inflater, so with a non-null root and true the view is added to
    // that root.
    return ViewDataBinding.<LayoutDataStreamLoadsuccBinding>inflateInternal(inflater, R.layout.layout_data_stream_loadsucc, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDataStreamLoadsuccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDataStreamLoadsuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and detached, the same as the four-argument form called with null and false.
    return ViewDataBinding.<LayoutDataStreamLoadsuccBinding>inflateInternal(inflater, R.layout.layout_data_stream_loadsucc, null, false, component);
  }

  public static LayoutDataStreamLoadsuccBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDataStreamLoadsuccBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutDataStreamLoadsuccBinding)bind(component, view, R.layout.layout_data_stream_loadsucc);
  }
}
