/*
 * Gives typed ways to inflate the layout_mil resource or to attach a binding to a view already
 * inflated from it. The overloads without a component pass DataBindingUtil's default component to
 * the overloads that take one. Those hand the work to ViewDataBinding.inflateInternal or the base
 * bind, keyed by R.layout.layout_mil. The result is cast to this abstract type, and the
 * data-binding library picks the concrete subclass from the layout id.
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

public abstract class LayoutMilBinding extends ViewDataBinding {
  public LayoutMilBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * When attachToRoot is true the inflated tree is added to root. When it is false, root only
   * supplies layout parameters, and a null root is accepted.
   */
  @NonNull
  public static LayoutMilBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMilBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast narrows the base return type so callers get this binding type directly.
    return (LayoutMilBinding)ViewDataBinding.<LayoutMilBinding>inflateInternal(inflater, R.layout.layout_mil, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutMilBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree that the caller must add to a
    // hierarchy itself.
    return (LayoutMilBinding)ViewDataBinding.<LayoutMilBinding>inflateInternal(inflater, R.layout.layout_mil, null, false, component);
  }

  /**
   * Wraps views that already exist instead of inflating new ones, so the view must come from
   * layout_mil.
   */
  public static LayoutMilBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMilBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutMilBinding)bind(component, view, R.layout.layout_mil);
  }
}
