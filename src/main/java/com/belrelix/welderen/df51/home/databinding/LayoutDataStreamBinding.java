/*
 * Declares the abstract data-binding type for layout_data_stream. It holds no view fields of its
 * own and adds only static entry points. Each inflate overload resolves to
 * ViewDataBinding.inflateInternal with R.layout.layout_data_stream, and each bind resolves to
 * ViewDataBinding.bind with the same layout ID. The shorter forms fill in
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.belrelix.welderen.df51.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.home.R;

public abstract class LayoutDataStreamBinding extends ViewDataBinding {
  public LayoutDataStreamBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutDataStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDataStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is handed to the inflater itself, so with a non-null root and true the inflated
    // view is added to that root directly.
    return ViewDataBinding.<LayoutDataStreamBinding>inflateInternal(inflater, R.layout.layout_data_stream, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDataStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDataStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and detached, matching the four-argument form called with null and
    // false.
    return ViewDataBinding.<LayoutDataStreamBinding>inflateInternal(inflater, R.layout.layout_data_stream, null, false, component);
  }

  public static LayoutDataStreamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDataStreamBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDataStreamBinding)bind(component, view, R.layout.layout_data_stream);
  }
}
