/*
 * Binds the activity_vehicle_coverage layout, which exposes a TabLayout and a ViewPager as final
 * fields set in the constructor. Each inflate and bind overload without a component fills in
 * DataBindingUtil.getDefaultComponent(). It then reaches ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_vehicle_coverage, which yields the concrete binding
 * registered for that layout.
 */
package com.belrelix.welderen.df51.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.belrelix.welderen.df51.home.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityVehicleCoverageBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  /**
   * The tabs and the pager are separate fields, so any link between the TabLayout and the
   * ViewPager has to be made by whoever holds this binding.
   */
  @NonNull
  public final ViewPager vp;

  public ActivityVehicleCoverageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabLayout, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.vp = vp;
  }

  @NonNull
  public static ActivityVehicleCoverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVehicleCoverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only to resolve layout
    // parameters.
    return ViewDataBinding.<ActivityVehicleCoverageBinding>inflateInternal(inflater, R.layout.activity_vehicle_coverage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVehicleCoverageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVehicleCoverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the caller is responsible for placing the returned
    // root.
    return ViewDataBinding.<ActivityVehicleCoverageBinding>inflateInternal(inflater, R.layout.activity_vehicle_coverage, null, false, component);
  }

  public static ActivityVehicleCoverageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVehicleCoverageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base call resolves the binding from this layout id, which is what makes the cast to this
    // type hold.
    return (ActivityVehicleCoverageBinding)bind(component, view, R.layout.activity_vehicle_coverage);
  }
}
