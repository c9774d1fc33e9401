/*
 * Exposes the tab bar and three included layouts of the TPMS function screen. Each include appears
 * as its own binding object, so its views are read through that binding rather than through this
 * one. The inflate and bind helpers always pass the default data binding component.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtavo.tt.diagnosebases.R;

/**
 * Binding base for R.layout.diag_fragment_tpms_function: the views its screen reads.
 */
public abstract class DiagFragmentTpmsFunctionBinding extends ViewDataBinding {
  /**
   * A child binding, not a View. DiagFragmentTpmsFunctionBindingImpl registers it as contained, so
   * it rebinds together with this binding.
   */
  @NonNull
  public final com.evtavo.tt.diagnosebases.databinding.DiagLayoutTpmsLearningInfoBinding includeLearningInfo;

  @NonNull
  public final com.evtavo.tt.diagnosebases.databinding.DiagLayoutTpmsTiresInfoCarBinding includeTiresInfoCar;

  @NonNull
  public final com.evtavo.tt.diagnosebases.databinding.DiagLayoutTpmsTiresInfoTableBinding includeTiresInfoTable;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tab;

  /**
   * The constructor is protected, so instances come only from a subclass such as
   * DiagFragmentTpmsFunctionBindingImpl, through the static helpers.
   */
  protected DiagFragmentTpmsFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.evtavo.tt.diagnosebases.databinding.DiagLayoutTpmsLearningInfoBinding includeLearningInfo,
      com.evtavo.tt.diagnosebases.databinding.DiagLayoutTpmsTiresInfoCarBinding includeTiresInfoCar,
      com.evtavo.tt.diagnosebases.databinding.DiagLayoutTpmsTiresInfoTableBinding includeTiresInfoTable,
      com.google.android.material.tabs.TabLayout tab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeLearningInfo = includeLearningInfo;
    this.includeTiresInfoCar = includeTiresInfoCar;
    this.includeTiresInfoTable = includeTiresInfoTable;
    this.tab = tab;
  }

  @NonNull
  public static DiagFragmentTpmsFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DiagFragmentTpmsFunctionBinding>inflateInternal(inflater, R.layout.diag_fragment_tpms_function, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiagFragmentTpmsFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The view comes back unattached, and the inflater does not
    // apply the layout parameters on its XML root.
    return inflate(inflater, null, false);
  }

  public static DiagFragmentTpmsFunctionBinding bind(@NonNull View view) {
    // The view must be the root of diag_fragment_tpms_function. The result is cast to this type.
    return (DiagFragmentTpmsFunctionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.diag_fragment_tpms_function);
  }
}
