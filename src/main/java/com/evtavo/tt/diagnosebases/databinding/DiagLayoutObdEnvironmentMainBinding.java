/*
 * Declares the typed handle for a data-binding layout, with one final field for each child view
 * that has an id: image and text pairs, plain divider views, a RecyclerView, a ViewPager and a
 * ConstraintLayout Group. The static inflate and bind overloads all end in ViewDataBinding's
 * inflateInternal or bind with this layout's resource id. They use the default binding component
 * unless one is passed in. The data-binding library resolves that layout id to a concrete
 * subclass, whose constructor fills these fields, so callers get this abstract type back and use
 * the fields directly.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evtavo.tt.diagnosebases.R;

public abstract class DiagLayoutObdEnvironmentMainBinding extends ViewDataBinding {
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivDtc;

  @NonNull
  public final ImageView ivFreeze;

  @NonNull
  public final ImageView ivIupr;

  @NonNull
  public final ImageView ivReadyStatus;

  @NonNull
  public final ImageView ivVehicleInfo;

  @NonNull
  public final RecyclerView rvFunction;

  @NonNull
  public final TextView tvClearDtc;

  @NonNull
  public final TextView tvDtc;

  @NonNull
  public final TextView tvFreeze;

  @NonNull
  public final TextView tvIupr;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvReadyStatus;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvVehicleInfo;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vFreezeLeft;

  @NonNull
  public final View vFreezeRight;

  @NonNull
  public final View vIuprLeft;

  @NonNull
  public final View vReadyLeft;

  @NonNull
  public final View vTitle;

  @NonNull
  public final View vVehicleInfoLeft;

  @NonNull
  public final View vVehicleInfoRight;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount is passed on to ViewDataBinding, which uses it to size its table of observed
   * fields. Each view argument is stored unchanged in the field of the same name, so the argument
   * order must match the order in which the subclass passes them.
   */
  public DiagLayoutObdEnvironmentMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group group, ImageView ivDtc, ImageView ivFreeze, ImageView ivIupr,
      ImageView ivReadyStatus, ImageView ivVehicleInfo, RecyclerView rvFunction,
      TextView tvClearDtc, TextView tvDtc, TextView tvFreeze, TextView tvIupr, TextView tvPath,
      TextView tvReadyStatus, TextView tvReport, TextView tvVehicleInfo, View vBottom,
      View vFreezeLeft, View vFreezeRight, View vIuprLeft, View vReadyLeft, View vTitle,
      View vVehicleInfoLeft, View vVehicleInfoRight, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.group = group;
    this.ivDtc = ivDtc;
    this.ivFreeze = ivFreeze;
    this.ivIupr = ivIupr;
    this.ivReadyStatus = ivReadyStatus;
    this.ivVehicleInfo = ivVehicleInfo;
    this.rvFunction = rvFunction;
    this.tvClearDtc = tvClearDtc;
    this.tvDtc = tvDtc;
    this.tvFreeze = tvFreeze;
    this.tvIupr = tvIupr;
    this.tvPath = tvPath;
    this.tvReadyStatus = tvReadyStatus;
    this.tvReport = tvReport;
    this.tvVehicleInfo = tvVehicleInfo;
    this.vBottom = vBottom;
    this.vFreezeLeft = vFreezeLeft;
    this.vFreezeRight = vFreezeRight;
    this.vIuprLeft = vIuprLeft;
    this.vReadyLeft = vReadyLeft;
    this.vTitle = vTitle;
    this.vVehicleInfoLeft = vVehicleInfoLeft;
    this.vVehicleInfoRight = vVehicleInfoRight;
    this.viewPager = viewPager;
  }

  @NonNull
  public static DiagLayoutObdEnvironmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil currently holds as the default, so one set through
    // setDefaultComponent applies to these calls.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiagLayoutObdEnvironmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and its layout parameters are
    // not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiagLayoutObdEnvironmentMainBinding bind(@NonNull View view) {
    // Binds a view that is already inflated; the layout id sent along tells the library which
    // binding class to build for that view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload takes an explicit binding component, and the two non-deprecated overloads above
   * call it with the default one.
   */
  @Deprecated
  @NonNull
  public static DiagLayoutObdEnvironmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiagLayoutObdEnvironmentMainBinding>inflateInternal(inflater, R.layout.diag_layout_obd_environment_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DiagLayoutObdEnvironmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null root and attachToRoot set to false.
    return ViewDataBinding.<DiagLayoutObdEnvironmentMainBinding>inflateInternal(inflater, R.layout.diag_layout_obd_environment_main, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DiagLayoutObdEnvironmentMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the library returning the binding registered for this layout id, which
    // is a subclass of this type.
    return (DiagLayoutObdEnvironmentMainBinding)bind(component, view, R.layout.diag_layout_obd_environment_main);
  }
}
