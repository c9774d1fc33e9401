/*
 * Holds typed references to eleven views of the vehicle information page: image views, text views,
 * plain Views and one ConstraintLayout Group. A subclass constructor supplies them after
 * inflation, and they never change afterwards. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. Those overloads
 * call ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.Group;

import com.evtavo.tt.diagnosebases.R;

/**
 * Data-binding base for the vehicle information page. Instances come from the static
 * inflate and bind methods, which all pass R.layout.diag_fragment_vehicles_info.
 */
public abstract class DiagFragmentVehiclesInfoBinding extends ViewDataBinding {
  /**
   * Declared as an ImageView, not a Button, so only ImageView and View methods are reachable on
   * it.
   */
  @NonNull
  public final ImageView btnCamera;

  /**
   * A ConstraintLayout Group. Visibility or elevation set on it is applied to every view it
   * references, so hiding it hides them all.
   */
  @NonNull
  public final Group groupPlate;

  @NonNull
  public final ImageView ivSpinnerModel;

  @NonNull
  public final ImageView ivSpinnerYear;

  @NonNull
  public final TextView tvPlateInfo;

  @NonNull
  public final TextView tvSpinnerBrand;

  @NonNull
  public final TextView tvSpinnerModel;

  @NonNull
  public final TextView tvSpinnerYear;

  @NonNull
  public final TextView tvVinInfo;

  /**
   * Typed as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View vDiagnosis;

  @NonNull
  public final View vQuickAccess;

  /**
   * DiagFragmentVehiclesInfoBindingImpl calls this with 0 local fields and views already cast to
   * these types.
   */
  public DiagFragmentVehiclesInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCamera,
      Group groupPlate,
      ImageView ivSpinnerModel,
      ImageView ivSpinnerYear,
      TextView tvPlateInfo,
      TextView tvSpinnerBrand,
      TextView tvSpinnerModel,
      TextView tvSpinnerYear,
      TextView tvVinInfo,
      View vDiagnosis,
      View vQuickAccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCamera = btnCamera;
    this.groupPlate = groupPlate;
    this.ivSpinnerModel = ivSpinnerModel;
    this.ivSpinnerYear = ivSpinnerYear;
    this.tvPlateInfo = tvPlateInfo;
    this.tvSpinnerBrand = tvSpinnerBrand;
    this.tvSpinnerModel = tvSpinnerModel;
    this.tvSpinnerYear = tvSpinnerYear;
    this.tvVinInfo = tvVinInfo;
    this.vDiagnosis = vDiagnosis;
    this.vQuickAccess = vQuickAccess;
  }

  /**
   * With attachToRoot true, the tree is added to root. Otherwise root, if given, only supplies
   * layout parameters.
   */
  @NonNull
  public static DiagFragmentVehiclesInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagFragmentVehiclesInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiagFragmentVehiclesInfoBinding>inflateInternal(inflater, R.layout.diag_fragment_vehicles_info, root, attachToRoot, component);
  }

  @NonNull
  public static DiagFragmentVehiclesInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with a null parent and false, so it returns an unattached view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagFragmentVehiclesInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DiagFragmentVehiclesInfoBinding>inflateInternal(inflater, R.layout.diag_fragment_vehicles_info, null, false, component);
  }

  public static DiagFragmentVehiclesInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagFragmentVehiclesInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout. The returned ViewDataBinding is cast to this type.
    return (DiagFragmentVehiclesInfoBinding)bind(component, view, R.layout.diag_fragment_vehicles_info);
  }
}
