/*
 * Gives the scene_dtc_details layout a binding type with no view fields, only static factories
 * that inflate the layout or bind an existing root. Overloads without a component fetch
 * DataBindingUtil's default component and forward to the forms that take one, which pass
 * R.layout.scene_dtc_details to ViewDataBinding.bind or inflateInternal. Callers reach the views
 * through the binding's root, since none are exposed as fields.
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

public abstract class SceneDtcDetailsBinding extends ViewDataBinding {
  /**
   * Takes no view parameters because the layout has no views with ids to expose.
   */
  public SceneDtcDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static SceneDtcDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SceneDtcDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the same default component that the single-argument bind picks up, so both paths build
    // the binding the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SceneDtcDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SceneDtcDetailsBinding)bind(component, view, R.layout.scene_dtc_details);
  }

  @Deprecated
  @NonNull
  public static SceneDtcDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SceneDtcDetailsBinding>inflateInternal(inflater, R.layout.scene_dtc_details, root, attachToRoot, component);
  }

  @NonNull
  public static SceneDtcDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SceneDtcDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no layout parameters are generated for the inflated root.
    return ViewDataBinding.<SceneDtcDetailsBinding>inflateInternal(inflater, R.layout.scene_dtc_details, null, false, component);
  }
}
