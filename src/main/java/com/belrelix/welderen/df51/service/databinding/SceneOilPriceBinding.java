/*
 * Gives typed access to the scene_oil_price layout: sixteen views (two LinearLayouts, one
 * RecyclerView and thirteen TextViews) held as final fields. Static factories either inflate that
 * layout or bind a root already inflated from it. The shorter overloads fetch DataBindingUtil's
 * default component and forward to the forms that take one, which pass R.layout.scene_oil_price to
 * ViewDataBinding.bind or inflateInternal. The concrete subclass looks the views up and passes
 * them to the constructor; this type only keeps them.
 */
package com.belrelix.welderen.df51.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.welderen.df51.service.R;

public abstract class SceneOilPriceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llLoc;

  @NonNull
  public final LinearLayout llOilPrice;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBelow;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDieselPrice;

  @NonNull
  public final TextView tvDieselTag;

  @NonNull
  public final TextView tvMidgradePrice;

  @NonNull
  public final TextView tvMidgradeTag;

  @NonNull
  public final TextView tvPremiumPrice;

  @NonNull
  public final TextView tvPremiumTag;

  @NonNull
  public final TextView tvRegularPrice;

  @NonNull
  public final TextView tvRegularTag;

  @NonNull
  public final TextView tvStationDistance;

  @NonNull
  public final TextView tvStationLoc;

  @NonNull
  public final TextView tvVehicle;

  /**
   * The parameters run in alphabetical order of field name, not layout order, so the subclass must
   * put each view in the right position. Two views of the same type swapped would still compile
   * but point the fields at the wrong views.
   */
  public SceneOilPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llLoc, LinearLayout llOilPrice, RecyclerView rv, TextView tvBelow,
      TextView tvDate, TextView tvDieselPrice, TextView tvDieselTag, TextView tvMidgradePrice,
      TextView tvMidgradeTag, TextView tvPremiumPrice, TextView tvPremiumTag,
      TextView tvRegularPrice, TextView tvRegularTag, TextView tvStationDistance,
      TextView tvStationLoc, TextView tvVehicle) {
    // The local field count is forwarded as given; the subclass passes 0 because nothing in the
    // layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.llLoc = llLoc;
    this.llOilPrice = llOilPrice;
    this.rv = rv;
    this.tvBelow = tvBelow;
    this.tvDate = tvDate;
    this.tvDieselPrice = tvDieselPrice;
    this.tvDieselTag = tvDieselTag;
    this.tvMidgradePrice = tvMidgradePrice;
    this.tvMidgradeTag = tvMidgradeTag;
    this.tvPremiumPrice = tvPremiumPrice;
    this.tvPremiumTag = tvPremiumTag;
    this.tvRegularPrice = tvRegularPrice;
    this.tvRegularTag = tvRegularTag;
    this.tvStationDistance = tvStationDistance;
    this.tvStationLoc = tvStationLoc;
    this.tvVehicle = tvVehicle;
  }

  /**
   * Expects the root of a scene_oil_price inflation; the layout id sent along picks this binding
   * type.
   */
  public static SceneOilPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SceneOilPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SceneOilPriceBinding bind(@NonNull View view, @Nullable Object component) {
    return (SceneOilPriceBinding)bind(component, view, R.layout.scene_oil_price);
  }

  @Deprecated
  @NonNull
  public static SceneOilPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout for this id and returns the binding created for it, with
    // the view fields already filled.
    return ViewDataBinding.<SceneOilPriceBinding>inflateInternal(inflater, R.layout.scene_oil_price, root, attachToRoot, component);
  }

  @NonNull
  public static SceneOilPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SceneOilPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false: the root comes back detached, with no layout parameters from a
    // parent.
    return ViewDataBinding.<SceneOilPriceBinding>inflateInternal(inflater, R.layout.scene_oil_price, null, false, component);
  }
}
