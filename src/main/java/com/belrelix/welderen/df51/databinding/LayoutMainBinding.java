/*
 * Abstract binding for layout_main that holds its single text view, tv, which subclasses supply
 * through the constructor. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.layout_main, using DataBindingUtil.getDefaultComponent() when no component is given.
 * Each bind overload reaches the library's bind with the same layout id.
 */
package com.belrelix.welderen.df51.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.hilt.R;

public abstract class LayoutMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView tv;

  /**
   * _localFieldCount tells the parent how many observable fields to track, and tv is the only view
   * handed in.
   */
  public LayoutMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
  }

  @NonNull
  public static LayoutMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMainBinding>inflateInternal(inflater, R.layout.layout_main, null, false, component);
  }

  @NonNull
  public static LayoutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Filling in the default component here keeps a single path to inflateInternal for both this
    // overload and the deprecated one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMainBinding>inflateInternal(inflater, R.layout.layout_main, root, attachToRoot, component);
  }

  public static LayoutMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a hierarchy inflated from layout_main.
    return (LayoutMainBinding)bind(component, view, R.layout.layout_main);
  }
}
