/*
 * Gives static ways to inflate scene_demo_adapter or wrap a view already inflated from it. It
 * keeps no view references of its own, so a binding from here only ties the root to the library's
 * binding machinery. Inflation passes through inflateInternal and wrapping through bind, and both
 * build the concrete subclass.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

/**
 * Binding base for R.layout.scene_demo_adapter: one field per view with an id.
 */
public abstract class SceneDemoAdapterBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, so a subclass only passes through the component, the root and the
   * count of observed fields.
   */
  protected SceneDemoAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SceneDemoAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SceneDemoAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false drops the layout params of the XML root.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SceneDemoAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component argument overrides the default binding component for this call.
    return ViewDataBinding.<SceneDemoAdapterBinding>inflateInternal(inflater, R.layout.scene_demo_adapter, root, attachToRoot, component);
  }

  public static SceneDemoAdapterBinding bind(@NonNull View view) {
    // The cast holds only when the view was inflated from scene_demo_adapter.
    return (SceneDemoAdapterBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.scene_demo_adapter);
  }
}
