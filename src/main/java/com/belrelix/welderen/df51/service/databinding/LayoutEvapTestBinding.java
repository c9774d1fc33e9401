/*
 * Abstract binding for layout_evap_test that holds its single start_test TextView and offers
 * factories to inflate or bind that layout. Each inflate overload funnels into the four-argument
 * form, which hands R.layout.layout_evap_test to ViewDataBinding.inflateInternal. The concrete
 * subclass finds the view in the inflated tree and passes it to the protected constructor.
 */
package com.belrelix.welderen.df51.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.service.R;

/**
 * Binding base for R.layout.layout_evap_test: one field per view with an id.
 */
public abstract class LayoutEvapTestBinding extends ViewDataBinding {
  @NonNull
  public final TextView startTest;

  /**
   * Subclasses pass the view found for start_test. It is stored once in a final field and never
   * reassigned.
   */
  protected LayoutEvapTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView startTest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startTest = startTest;
  }

  @NonNull
  public static LayoutEvapTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the process-wide default DataBindingComponent so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEvapTestBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the new root detached and without container
    // layout params; the caller must add it somewhere.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEvapTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The other overloads call this one. The view tree comes from R.layout.layout_evap_test, and
    // the library creates the concrete binding for it.
    return ViewDataBinding.<LayoutEvapTestBinding>inflateInternal(inflater, R.layout.layout_evap_test, root, attachToRoot, component);
  }

  public static LayoutEvapTestBinding bind(@NonNull View view) {
    // The view must be the root of a layout_evap_test inflation for the cast of the returned
    // binding to succeed.
    return (LayoutEvapTestBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_evap_test);
  }
}
