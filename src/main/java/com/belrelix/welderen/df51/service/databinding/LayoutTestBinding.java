/*
 * Abstract binding type for layout_test that exposes its RecyclerView and gives the ways to get an
 * instance. Every inflate overload ends in inflateInternal with the layout id, and bind wraps a
 * view already inflated from that layout.
 */
package com.belrelix.welderen.df51.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.service.R;

/**
 * Binding base for R.layout.layout_test: one field per view with an id.
 */
public abstract class LayoutTestBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  protected LayoutTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    // The local field count tells the base how many observables a subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static LayoutTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTestBinding>inflateInternal(inflater, R.layout.layout_test, root, attachToRoot, component);
  }

  /**
   * The view must be the root of a layout_test inflation; the generic binding found for it is cast
   * to this type.
   */
  public static LayoutTestBinding bind(@NonNull View view) {
    return (LayoutTestBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_test);
  }
}
