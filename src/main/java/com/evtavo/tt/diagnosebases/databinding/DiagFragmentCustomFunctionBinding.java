/*
 * Abstract data-binding base for the custom-function layout, exposing a LinearLayout and a
 * ListView. The short inflate and bind overloads supply DataBindingUtil's default component and
 * forward to the deprecated overloads. Those overloads call ViewDataBinding with this layout's
 * resource id, and the data-binding library creates the concrete binding for that layout.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtavo.tt.diagnosebases.R;

public abstract class DiagFragmentCustomFunctionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout speciaTitle;

  @NonNull
  public final ListView speciaValue;

  /**
   * Subclasses call this with the views already located; the local field count goes straight to
   * ViewDataBinding.
   */
  public DiagFragmentCustomFunctionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout speciaTitle, ListView speciaValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.speciaTitle = speciaTitle;
    this.speciaValue = speciaValue;
  }

  @NonNull
  public static DiagFragmentCustomFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload below, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiagFragmentCustomFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagFragmentCustomFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate path ends at one of these two inflateInternal calls, keyed by
    // diag_fragment_custom_function.
    return ViewDataBinding.<DiagFragmentCustomFunctionBinding>inflateInternal(inflater, R.layout.diag_fragment_custom_function, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DiagFragmentCustomFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DiagFragmentCustomFunctionBinding>inflateInternal(inflater, R.layout.diag_fragment_custom_function, null, false, component);
  }

  /**
   * The result is cast to this type, which assumes the view was inflated from
   * diag_fragment_custom_function.
   */
  public static DiagFragmentCustomFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagFragmentCustomFunctionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DiagFragmentCustomFunctionBinding)bind(component, view, R.layout.diag_fragment_custom_function);
  }
}
