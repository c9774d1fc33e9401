/*
 * Holds typed references to the four views of the freeze-frame loaded-content layout and offers
 * static ways to obtain the binding. Each bind and inflate overload without a component argument
 * fetches DataBindingUtil's default component and forwards to the overload that takes one. That
 * overload passes R.layout.layout_freeze_frame_loadsucc to ViewDataBinding and casts the result to
 * this type. The fields are final and set once in the constructor, so a binding keeps pointing at
 * the views it was built with.
 */
package com.belrelix.welderen.df51.service.databinding;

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

import com.belrelix.welderen.df51.service.R;

public abstract class LayoutFreezeFrameLoadsuccBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottombar;

  @NonNull
  public final LinearLayout datastreamLoadexist;

  @NonNull
  public final TextView report;

  @NonNull
  public final RecyclerView rvDs;

  /**
   * Called by the concrete binding with the views already found in the inflated tree; the local
   * field count is passed straight to ViewDataBinding.
   */
  public LayoutFreezeFrameLoadsuccBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottombar, LinearLayout datastreamLoadexist, TextView report, RecyclerView rvDs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottombar = bottombar;
    this.datastreamLoadexist = datastreamLoadexist;
    this.report = report;
    this.rvDs = rvDs;
  }

  public static LayoutFreezeFrameLoadsuccBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFreezeFrameLoadsuccBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutFreezeFrameLoadsuccBinding)bind(component, view, R.layout.layout_freeze_frame_loadsucc);
  }

  @NonNull
  public static LayoutFreezeFrameLoadsuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFreezeFrameLoadsuccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFreezeFrameLoadsuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutFreezeFrameLoadsuccBinding)inflateInternal(inflater, R.layout.layout_freeze_frame_loadsucc, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutFreezeFrameLoadsuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutFreezeFrameLoadsuccBinding)inflateInternal(inflater, R.layout.layout_freeze_frame_loadsucc, null, false, component);
  }
}
