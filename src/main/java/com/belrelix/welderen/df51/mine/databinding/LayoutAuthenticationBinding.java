/*
 * Exposes the views of layout_authentication as final, non-null fields and offers static factories
 * that either inflate that layout or wrap a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or the inherited bind(component, view, layoutId), both keyed by
 * R.layout.layout_authentication. The data binding library then builds a concrete subclass such as
 * LayoutAuthenticationBindingImpl, whose constructor passes each view here in a fixed order.
 * Overloads without a component fill in DataBindingUtil.getDefaultComponent().
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.welderen.df51.mine.R;

/**
 * Abstract, so only a concrete subclass built from a mapped view array can set the fields; after
 * construction each field refers to one view of the inflated tree and needs no null check.
 */
@SuppressWarnings("unused")
public abstract class LayoutAuthenticationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottombar;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnNoVin;

  /**
   * Typed as TextView while etModelName and etVinName are EditText, so only TextView members are
   * reachable here; changing this view's type in the layout means changing this field and the
   * subclass casts together.
   */
  @NonNull
  public final TextView etMakeName;

  @NonNull
  public final EditText etModelName;

  @NonNull
  public final EditText etVinName;

  @NonNull
  public final TextView etYearName;

  @NonNull
  public final ImageView ivScanVin;

  @NonNull
  public final LinearLayout llAuthentication;

  @NonNull
  public final LinearLayout llAuthenticationResult;

  @NonNull
  public final LinearLayout llClickAdd;

  @NonNull
  public final LinearLayout llSelectMake;

  @NonNull
  public final NestedScrollView nslAuthentication;

  @NonNull
  public final RelativeLayout rlAuthentication;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView tvAddName;

  @NonNull
  public final TextView tvAuthenticationDesc;

  @NonNull
  public final TextView tvAuthenticationTitle;

  @NonNull
  public final TextView tvMakeTitle;

  @NonNull
  public final TextView tvModelTitle;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvVehicleDesc;

  @NonNull
  public final TextView tvVehicleTitle;

  @NonNull
  public final TextView tvVinTitle;

  @NonNull
  public final TextView tvYearTitle;

  @NonNull
  public final View viewMakeLine;

  @NonNull
  public final View viewModelLine;

  @NonNull
  public final View viewVinLine;

  @NonNull
  public final View viewYearLine;

  /**
   * Subclasses call this with views taken by position from their mapped array, so the parameter
   * order is a contract: reordering or inserting a parameter without updating every subclass would
   * assign views to the wrong fields or fail a cast. _localFieldCount tells the base class how
   * many observable fields to track.
   */
  public LayoutAuthenticationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottombar, TextView btnConfirm, TextView btnNoVin, TextView etMakeName,
      EditText etModelName, EditText etVinName, TextView etYearName, ImageView ivScanVin,
      LinearLayout llAuthentication, LinearLayout llAuthenticationResult, LinearLayout llClickAdd,
      LinearLayout llSelectMake, NestedScrollView nslAuthentication, RelativeLayout rlAuthentication,
      RecyclerView rvImg, TextView tvAddName, TextView tvAuthenticationDesc,
      TextView tvAuthenticationTitle, TextView tvMakeTitle, TextView tvModelTitle,
      TextView tvRetry, TextView tvTips, TextView tvVehicleDesc, TextView tvVehicleTitle,
      TextView tvVinTitle, TextView tvYearTitle, View viewMakeLine, View viewModelLine,
      View viewVinLine, View viewYearLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottombar = bottombar;
    this.btnConfirm = btnConfirm;
    this.btnNoVin = btnNoVin;
    this.etMakeName = etMakeName;
    this.etModelName = etModelName;
    this.etVinName = etVinName;
    this.etYearName = etYearName;
    this.ivScanVin = ivScanVin;
    this.llAuthentication = llAuthentication;
    this.llAuthenticationResult = llAuthenticationResult;
    this.llClickAdd = llClickAdd;
    this.llSelectMake = llSelectMake;
    this.nslAuthentication = nslAuthentication;
    this.rlAuthentication = rlAuthentication;
    this.rvImg = rvImg;
    this.tvAddName = tvAddName;
    this.tvAuthenticationDesc = tvAuthenticationDesc;
    this.tvAuthenticationTitle = tvAuthenticationTitle;
    this.tvMakeTitle = tvMakeTitle;
    this.tvModelTitle = tvModelTitle;
    this.tvRetry = tvRetry;
    this.tvTips = tvTips;
    this.tvVehicleDesc = tvVehicleDesc;
    this.tvVehicleTitle = tvVehicleTitle;
    this.tvVinTitle = tvVinTitle;
    this.tvYearTitle = tvYearTitle;
    this.viewMakeLine = viewMakeLine;
    this.viewModelLine = viewModelLine;
    this.viewVinLine = viewVinLine;
    this.viewYearLine = viewYearLine;
  }

  /**
   * Inflates with no parent and without attaching, through the component overload, so the caller
   * must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static LayoutAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing the future parent lets the inflater build the root's layout params from it; with
   * attachToRoot true the root is also added to that parent.
   */
  @NonNull
  public static LayoutAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component; the three-argument overload routes here with the default
   * one, and inflateInternal inflates layout_authentication and returns the binding created for
   * its root.
   */
  @NonNull
  @Deprecated
  public static LayoutAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAuthenticationBinding>inflateInternal(inflater, R.layout.layout_authentication, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static LayoutAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAuthenticationBinding>inflateInternal(inflater, R.layout.layout_authentication, null, false, component);
  }

  /**
   * Expects a view inflated from layout_authentication; the layout id decides which binding class
   * is created for it.
   */
  public static LayoutAuthenticationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAuthenticationBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns the base type, so this cast holds only when the layout id maps to
    // a subclass of this class.
    return (LayoutAuthenticationBinding)bind(component, view, R.layout.layout_authentication);
  }
}
