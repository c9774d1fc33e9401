/*
 * Gives typed inflate and bind entry points for the layout_monitor_test resource. The overloads
 * without a component fill in DataBindingUtil's default component. They all end in
 * ViewDataBinding.inflateInternal or the base bind with R.layout.layout_monitor_test, and the
 * result is cast to this abstract type.
 */
package com.belrelix.welderen.df51.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.service.R;

public abstract class LayoutMonitorTestBinding extends ViewDataBinding {
  public LayoutMonitorTestBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * When attachToRoot is true the new tree is added to root. When it is false, root only shapes
   * its layout parameters.
   */
  @NonNull
  public static LayoutMonitorTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMonitorTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMonitorTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses which concrete binding the library builds, and the cast narrows the
    // result to this type.
    return (LayoutMonitorTestBinding)ViewDataBinding.<LayoutMonitorTestBinding>inflateInternal(inflater, R.layout.layout_monitor_test, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutMonitorTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree, with no parent and attachToRoot false.
    return (LayoutMonitorTestBinding)ViewDataBinding.<LayoutMonitorTestBinding>inflateInternal(inflater, R.layout.layout_monitor_test, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_monitor_test instead of inflating again.
   */
  public static LayoutMonitorTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMonitorTestBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutMonitorTestBinding)bind(component, view, R.layout.layout_monitor_test);
  }
}
