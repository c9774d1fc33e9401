/*
 * Declares the binding for R.layout.layout_im, which exposes no view fields, along with the static
 * bind and inflate overloads that return it. Overloads without a component look up
 * DataBindingUtil's default component and pass it on. The deprecated ones hand the layout id to
 * ViewDataBinding and cast the result, so the child bindings are held only by the concrete
 * subclass.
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

public abstract class LayoutImBinding extends ViewDataBinding {
  /**
   * Only forwards the component, root and local field count; the concrete class keeps the
   * references to the included layouts.
   */
  public LayoutImBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static LayoutImBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutImBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutImBinding)bind(component, view, R.layout.layout_im);
  }

  @NonNull
  public static LayoutImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutImBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutImBinding)inflateInternal(inflater, R.layout.layout_im, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutImBinding)inflateInternal(inflater, R.layout.layout_im, null, false, component);
  }
}
