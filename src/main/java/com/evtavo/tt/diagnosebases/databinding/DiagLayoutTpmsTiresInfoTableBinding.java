/*
 * Typed access to the tire table layout: five containers held as plain View, one RecyclerView
 * named rv and four TextViews. The fields are final and set only by the protected constructor,
 * which the subclass calls with views mapped from the tree in a fixed order. inflate and bind use
 * DataBindingUtil's default component with diag_layout_tpms_tires_info_table, and the one-argument
 * inflate creates a detached tree.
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
 * Binding base for R.layout.diag_layout_tpms_tires_info_table: the views its screen reads.
 */
public abstract class DiagLayoutTpmsTiresInfoTableBinding extends ViewDataBinding {
  /**
   * The ll fields are typed as View, so methods of a narrower type need a cast by the caller.
   */
  @NonNull
  public final android.view.View llEcuId;

  @NonNull
  public final android.view.View llPressure;

  @NonNull
  public final android.view.View llSensorId;

  @NonNull
  public final android.view.View llTemperature;

  /**
   * Fifth and last of the View-typed containers in the argument order.
   */
  @NonNull
  public final android.view.View llTiresInfo;

  /**
   * The only RecyclerView in this binding; it shows nothing until a caller gives it an adapter and
   * a layout manager.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  /**
   * tvEcuId and llEcuId are separate views with separate ids and slots.
   */
  @NonNull
  public final android.widget.TextView tvEcuId;

  @NonNull
  public final android.widget.TextView tvSensorId;

  /**
   * tvTabPressure and tvTabTemperature are the last two arguments, slots 9 and 10.
   */
  @NonNull
  public final android.widget.TextView tvTabPressure;

  @NonNull
  public final android.widget.TextView tvTabTemperature;

  /**
   * The ten view arguments follow the order of slots 1 to 10 in the subclass's id table;
   * reordering one side without the other swaps views or fails a cast.
   */
  protected DiagLayoutTpmsTiresInfoTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View llEcuId,
      android.view.View llPressure,
      android.view.View llSensorId,
      android.view.View llTemperature,
      android.view.View llTiresInfo,
      androidx.recyclerview.widget.RecyclerView rv,
      android.widget.TextView tvEcuId,
      android.widget.TextView tvSensorId,
      android.widget.TextView tvTabPressure,
      android.widget.TextView tvTabTemperature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEcuId = llEcuId;
    this.llPressure = llPressure;
    this.llSensorId = llSensorId;
    this.llTemperature = llTemperature;
    this.llTiresInfo = llTiresInfo;
    this.rv = rv;
    this.tvEcuId = tvEcuId;
    this.tvSensorId = tvSensorId;
    this.tvTabPressure = tvTabPressure;
    this.tvTabTemperature = tvTabTemperature;
  }

  @NonNull
  public static DiagLayoutTpmsTiresInfoTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false keeps the tree out of root, though root can still supply layout
    // parameters.
    return ViewDataBinding.<DiagLayoutTpmsTiresInfoTableBinding>inflateInternal(inflater, R.layout.diag_layout_tpms_tires_info_table, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiagLayoutTpmsTiresInfoTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false give a detached tree that the caller must attach.
    return inflate(inflater, null, false);
  }

  public static DiagLayoutTpmsTiresInfoTableBinding bind(@NonNull View view) {
    // The cast holds only when view is the root of this layout.
    return (DiagLayoutTpmsTiresInfoTableBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.diag_layout_tpms_tires_info_table);
  }
}
