/*
 * Declares the binding type for the scene_vehicle_info_list layout and exposes its RecyclerView as
 * functionListV. Each inflate and bind overload without a component argument fills in
 * DataBindingUtil's default component. It then forwards to the deprecated overload that takes one,
 * which inflates or binds against that single layout resource.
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

public abstract class SceneVehicleInfoListBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the mapped views, so the field refers to the same
   * RecyclerView for the life of the binding.
   */
  @NonNull
  public final RecyclerView functionListV;

  public SceneVehicleInfoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView functionListV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.functionListV = functionListV;
  }

  @NonNull
  public static SceneVehicleInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SceneVehicleInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static SceneVehicleInfoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SceneVehicleInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SceneVehicleInfoListBinding>inflateInternal(inflater, R.layout.scene_vehicle_info_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SceneVehicleInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the inflated root is returned detached and
    // without layout params derived from a parent.
    return ViewDataBinding.<SceneVehicleInfoListBinding>inflateInternal(inflater, R.layout.scene_vehicle_info_list, null, false, component);
  }

  @Deprecated
  public static SceneVehicleInfoListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that has already been inflated as this layout. The cast relies on the binding
    // returned for scene_vehicle_info_list being a subclass of this type.
    return (SceneVehicleInfoListBinding)bind(component, view, R.layout.scene_vehicle_info_list);
  }
}
