/*
 * Declares the RecyclerView field of the scene_function_select layout and the static factories
 * that produce its binding. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout id. Every bind overload ends in ViewDataBinding.bind with that id. Overloads lacking
 * a component argument use DataBindingUtil.getDefaultComponent(), which may be null.
 */
package com.belrelix.welderen.specialfunction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.welderen.specialfunction.R;

public abstract class SceneFunctionSelectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView functionListV;

  /**
   * Stores the RecyclerView passed in by the concrete subclass; _localFieldCount is the number of
   * observable fields that subclass tracks.
   */
  public SceneFunctionSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView functionListV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.functionListV = functionListV;
  }

  @NonNull
  public static SceneFunctionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the deprecated overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SceneFunctionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is detached and lacks container layout params.
    return ViewDataBinding.<SceneFunctionSelectBinding>inflateInternal(inflater, R.layout.scene_function_select, null, false, component);
  }

  @NonNull
  public static SceneFunctionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null only when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SceneFunctionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root before returning.
    return ViewDataBinding.<SceneFunctionSelectBinding>inflateInternal(inflater, R.layout.scene_function_select, root, attachToRoot, component);
  }

  public static SceneFunctionSelectBinding bind(@NonNull View view) {
    // view must be the root of a scene_function_select layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SceneFunctionSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // DataBindingUtil.bind builds the binding class registered for this layout id, and the cast
    // narrows its return type.
    return (SceneFunctionSelectBinding)bind(component, view, R.layout.scene_function_select);
  }
}
