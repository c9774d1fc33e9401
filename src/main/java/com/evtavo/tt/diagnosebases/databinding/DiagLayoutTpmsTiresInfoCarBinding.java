/*
 * Gives typed access to the car diagram layout: one ImageView and fourteen TextViews. The
 * TextViews come in seven pairs of a name view and a view whose name ends in Value, with LB and RB
 * each appearing twice. The subclass passes them in through the protected constructor, which
 * stores each in a final field, so the references stay fixed for the life of the binding. inflate
 * builds a new tree and bind wraps an existing root; both use DataBindingUtil's default component.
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
 * Binding base for R.layout.diag_layout_tpms_tires_info_car: the views its screen reads.
 */
public abstract class DiagLayoutTpmsTiresInfoCarBinding extends ViewDataBinding {
  /**
   * The only field that is not a TextView; the fields below come as a name view followed by its
   * Value view.
   */
  @NonNull
  public final android.widget.ImageView imgTpmsCar;

  /**
   * Pairs with tvTiresLbValue; the fields ending in 2 form a second LB pair with their own ids.
   */
  @NonNull
  public final android.widget.TextView tvTiresLb;

  @NonNull
  public final android.widget.TextView tvTiresLbValue;

  /**
   * Second LB name view, mapped from id tv_tires_lb2 and kept apart from tvTiresLb.
   */
  @NonNull
  public final android.widget.TextView tvTiresLb2;

  @NonNull
  public final android.widget.TextView tvTiresLbValue2;

  /**
   * Pairs with tvTiresLfValue.
   */
  @NonNull
  public final android.widget.TextView tvTiresLf;

  @NonNull
  public final android.widget.TextView tvTiresLfValue;

  /**
   * Pairs with tvTiresRbValue; tvTiresRb2 and tvTiresRbValue2 form the second RB pair.
   */
  @NonNull
  public final android.widget.TextView tvTiresRb;

  @NonNull
  public final android.widget.TextView tvTiresRbValue;

  /**
   * Second RB name view, mapped from id tv_tires_rb2.
   */
  @NonNull
  public final android.widget.TextView tvTiresRb2;

  @NonNull
  public final android.widget.TextView tvTiresRbValue2;

  /**
   * Pairs with tvTiresRfValue.
   */
  @NonNull
  public final android.widget.TextView tvTiresRf;

  @NonNull
  public final android.widget.TextView tvTiresRfValue;

  /**
   * Pairs with tvTiresStValue, the last pair in the constructor's argument order.
   */
  @NonNull
  public final android.widget.TextView tvTiresSt;

  @NonNull
  public final android.widget.TextView tvTiresStValue;

  /**
   * The fifteen view arguments must arrive in this order, because the subclass fills them from
   * array slots 1 to 15 in the same sequence.
   */
  protected DiagLayoutTpmsTiresInfoCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgTpmsCar,
      android.widget.TextView tvTiresLb,
      android.widget.TextView tvTiresLbValue,
      android.widget.TextView tvTiresLb2,
      android.widget.TextView tvTiresLbValue2,
      android.widget.TextView tvTiresLf,
      android.widget.TextView tvTiresLfValue,
      android.widget.TextView tvTiresRb,
      android.widget.TextView tvTiresRbValue,
      android.widget.TextView tvTiresRb2,
      android.widget.TextView tvTiresRbValue2,
      android.widget.TextView tvTiresRf,
      android.widget.TextView tvTiresRfValue,
      android.widget.TextView tvTiresSt,
      android.widget.TextView tvTiresStValue) {
    // Zero from the shown subclass: the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTpmsCar = imgTpmsCar;
    this.tvTiresLb = tvTiresLb;
    this.tvTiresLbValue = tvTiresLbValue;
    this.tvTiresLb2 = tvTiresLb2;
    this.tvTiresLbValue2 = tvTiresLbValue2;
    this.tvTiresLf = tvTiresLf;
    this.tvTiresLfValue = tvTiresLfValue;
    this.tvTiresRb = tvTiresRb;
    this.tvTiresRbValue = tvTiresRbValue;
    this.tvTiresRb2 = tvTiresRb2;
    this.tvTiresRbValue2 = tvTiresRbValue2;
    this.tvTiresRf = tvTiresRf;
    this.tvTiresRfValue = tvTiresRfValue;
    this.tvTiresSt = tvTiresSt;
    this.tvTiresStValue = tvTiresStValue;
  }

  @NonNull
  public static DiagLayoutTpmsTiresInfoCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false keeps the tree out of root, though root can still supply layout
    // parameters.
    return ViewDataBinding.<DiagLayoutTpmsTiresInfoCarBinding>inflateInternal(inflater, R.layout.diag_layout_tpms_tires_info_car, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiagLayoutTpmsTiresInfoCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false give a detached tree that the caller must attach.
    return inflate(inflater, null, false);
  }

  public static DiagLayoutTpmsTiresInfoCarBinding bind(@NonNull View view) {
    // The cast holds only when view is the root of this layout.
    return (DiagLayoutTpmsTiresInfoCarBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.diag_layout_tpms_tires_info_car);
  }
}
