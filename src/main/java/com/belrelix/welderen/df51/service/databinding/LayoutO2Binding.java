/*
 * Gives typed inflate and bind entry points for the layout_o2 resource. The overloads without a
 * component add DataBindingUtil's default component. They then call
 * ViewDataBinding.inflateInternal or the base bind with R.layout.layout_o2, and the result is cast
 * to this abstract type.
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

public abstract class LayoutO2Binding extends ViewDataBinding {
  public LayoutO2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and a null root is accepted.
   */
  @NonNull
  public static LayoutO2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutO2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutO2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses the concrete binding, and the cast gives it back as this type.
    return (LayoutO2Binding)ViewDataBinding.<LayoutO2Binding>inflateInternal(inflater, R.layout.layout_o2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutO2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a tree that has no parent yet.
    return (LayoutO2Binding)ViewDataBinding.<LayoutO2Binding>inflateInternal(inflater, R.layout.layout_o2, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_o2.
   */
  public static LayoutO2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutO2Binding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutO2Binding)bind(component, view, R.layout.layout_o2);
  }
}
