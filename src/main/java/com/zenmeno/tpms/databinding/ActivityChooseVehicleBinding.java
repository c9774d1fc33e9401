/*
 * Exposes the choose-vehicle layout's views as public final fields: the search box and its clear
 * icon, the search container, two lists, the title bar and the root ConstraintLayout. Static
 * factories either inflate activity_choose_vehicle or bind an existing view. The plain overloads
 * supply DataBindingUtil's default component and forward to deprecated overloads, which call
 * ViewDataBinding with the layout id.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeno.tpms.R;
import com.evtavo.baseres.view.CommonTitleBar;

public abstract class ActivityChooseVehicleBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final FrameLayout layoutSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvGuide;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Only assigns fields; the subclass must pass views in this parameter order, with layoutRoot
   * being the inflated root.
   */
  public ActivityChooseVehicleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, ImageView ivClear, ConstraintLayout layoutRoot,
      FrameLayout layoutSearch, RecyclerView rv, RecyclerView rvGuide, CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.layoutRoot = layoutRoot;
    this.layoutSearch = layoutSearch;
    this.rv = rv;
    this.rvGuide = rvGuide;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityChooseVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToParent false, so the caller adds the root to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseVehicleBinding>inflateInternal(inflater, R.layout.activity_choose_vehicle, null, false, component);
  }

  @NonNull
  public static ActivityChooseVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards with the default component and otherwise unchanged arguments.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // A non-null parent gives the root its layout params; attachToParent decides whether the root
    // is also added to parent.
    return ViewDataBinding.<ActivityChooseVehicleBinding>inflateInternal(inflater, R.layout.activity_choose_vehicle, parent, attachToParent, component);
  }

  public static ActivityChooseVehicleBinding bind(@NonNull View view) {
    // Uses the default component for a view that was already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseVehicleBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from activity_choose_vehicle; the cast assumes the
    // view came from that layout.
    return (ActivityChooseVehicleBinding)bind(component, view, R.layout.activity_choose_vehicle);
  }
}
