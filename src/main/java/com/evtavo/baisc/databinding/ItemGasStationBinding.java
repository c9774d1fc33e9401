/*
 * Inflates or wraps the item_gas_station layout and holds twenty-one child views under a
 * RelativeLayout root: three LinearLayouts, a RatingBar, four RelativeLayouts and thirteen
 * TextViews. The TextViews form a price and tag pair for each of diesel, midgrade, premium and
 * regular, plus fraction, address, distance, name and state fields. Callers either go through
 * inflate, which delegates to bind, or call bind directly on an existing view. bind looks up all
 * twenty-one IDs, and the private constructor runs only once every lookup has returned a view.
 */
package com.evtavo.baisc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.baisc.R;

public final class ItemGasStationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLoc;

  @NonNull
  public final LinearLayout llOilPrice;

  @NonNull
  public final LinearLayout llStationState;

  @NonNull
  public final RatingBar rb;

  @NonNull
  public final RelativeLayout rlDiesel;

  @NonNull
  public final RelativeLayout rlMidgrade;

  @NonNull
  public final RelativeLayout rlPremium;

  @NonNull
  public final RelativeLayout rlRegular;

  @NonNull
  public final TextView tvDieselPrice;

  @NonNull
  public final TextView tvDieselTag;

  @NonNull
  public final TextView tvFraction;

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
  public final TextView tvStationAddress;

  @NonNull
  public final TextView tvStationDistance;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final TextView tvStationState;

  /**
   * The parameter order must match the argument list at the end of bind. Thirteen parameters share
   * the type TextView, so swapping two of them would still compile but would wire a field to the
   * wrong view.
   */
  private ItemGasStationBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llLoc,
      @NonNull LinearLayout llOilPrice, @NonNull LinearLayout llStationState,
      @NonNull RatingBar rb, @NonNull RelativeLayout rlDiesel, @NonNull RelativeLayout rlMidgrade,
      @NonNull RelativeLayout rlPremium, @NonNull RelativeLayout rlRegular,
      @NonNull TextView tvDieselPrice, @NonNull TextView tvDieselTag, @NonNull TextView tvFraction,
      @NonNull TextView tvMidgradePrice, @NonNull TextView tvMidgradeTag,
      @NonNull TextView tvPremiumPrice, @NonNull TextView tvPremiumTag,
      @NonNull TextView tvRegularPrice, @NonNull TextView tvRegularTag,
      @NonNull TextView tvStationAddress, @NonNull TextView tvStationDistance,
      @NonNull TextView tvStationName, @NonNull TextView tvStationState) {
    this.rootView = rootView;
    this.llLoc = llLoc;
    this.llOilPrice = llOilPrice;
    this.llStationState = llStationState;
    this.rb = rb;
    this.rlDiesel = rlDiesel;
    this.rlMidgrade = rlMidgrade;
    this.rlPremium = rlPremium;
    this.rlRegular = rlRegular;
    this.tvDieselPrice = tvDieselPrice;
    this.tvDieselTag = tvDieselTag;
    this.tvFraction = tvFraction;
    this.tvMidgradePrice = tvMidgradePrice;
    this.tvMidgradeTag = tvMidgradeTag;
    this.tvPremiumPrice = tvPremiumPrice;
    this.tvPremiumTag = tvPremiumTag;
    this.tvRegularPrice = tvRegularPrice;
    this.tvRegularTag = tvRegularTag;
    this.tvStationAddress = tvStationAddress;
    this.tvStationDistance = tvStationDistance;
    this.tvStationName = tvStationName;
    this.tvStationState = tvStationState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGasStationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_width and layout_height on the root have no parent to become
    // LayoutParams, so the returned view carries none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGasStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so that it returns the inflated view itself rather than
    // parent, which is the tree bind must search. The addView below then attaches the view only
    // when asked.
    View root = inflater.inflate(R.layout.item_gas_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGasStationBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first required view that is missing.
    int id;
    // Checks run in the same order as the fields, one per ID, and the first null sends control to
    // the error. A layout missing both tv_fraction and tv_station_name reports only tv_fraction,
    // and the later IDs are never searched.
    missingId: {
      id = R.id.ll_loc;
      LinearLayout llLoc = ViewBindings.findChildViewById(rootView, id);
      if (llLoc == null) {
        break missingId;
      }

      id = R.id.ll_oil_price;
      LinearLayout llOilPrice = ViewBindings.findChildViewById(rootView, id);
      if (llOilPrice == null) {
        break missingId;
      }

      id = R.id.ll_station_state;
      LinearLayout llStationState = ViewBindings.findChildViewById(rootView, id);
      if (llStationState == null) {
        break missingId;
      }

      id = R.id.rb;
      // RatingBar is the only view of its type here; a view at rb of another class fails the typed
      // assignment before the null check.
      RatingBar rb = ViewBindings.findChildViewById(rootView, id);
      if (rb == null) {
        break missingId;
      }

      id = R.id.rl_diesel;
      RelativeLayout rlDiesel = ViewBindings.findChildViewById(rootView, id);
      if (rlDiesel == null) {
        break missingId;
      }

      id = R.id.rl_midgrade;
      RelativeLayout rlMidgrade = ViewBindings.findChildViewById(rootView, id);
      if (rlMidgrade == null) {
        break missingId;
      }

      id = R.id.rl_premium;
      RelativeLayout rlPremium = ViewBindings.findChildViewById(rootView, id);
      if (rlPremium == null) {
        break missingId;
      }

      id = R.id.rl_regular;
      RelativeLayout rlRegular = ViewBindings.findChildViewById(rootView, id);
      if (rlRegular == null) {
        break missingId;
      }

      id = R.id.tv_diesel_price;
      TextView tvDieselPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDieselPrice == null) {
        break missingId;
      }

      id = R.id.tv_diesel_tag;
      TextView tvDieselTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDieselTag == null) {
        break missingId;
      }

      id = R.id.tv_fraction;
      TextView tvFraction = ViewBindings.findChildViewById(rootView, id);
      if (tvFraction == null) {
        break missingId;
      }

      id = R.id.tv_midgrade_price;
      TextView tvMidgradePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMidgradePrice == null) {
        break missingId;
      }

      id = R.id.tv_midgrade_tag;
      TextView tvMidgradeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMidgradeTag == null) {
        break missingId;
      }

      id = R.id.tv_premium_price;
      TextView tvPremiumPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumPrice == null) {
        break missingId;
      }

      id = R.id.tv_premium_tag;
      TextView tvPremiumTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumTag == null) {
        break missingId;
      }

      id = R.id.tv_regular_price;
      TextView tvRegularPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRegularPrice == null) {
        break missingId;
      }

      id = R.id.tv_regular_tag;
      TextView tvRegularTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRegularTag == null) {
        break missingId;
      }

      id = R.id.tv_station_address;
      TextView tvStationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStationAddress == null) {
        break missingId;
      }

      id = R.id.tv_station_distance;
      TextView tvStationDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvStationDistance == null) {
        break missingId;
      }

      id = R.id.tv_station_name;
      TextView tvStationName = ViewBindings.findChildViewById(rootView, id);
      if (tvStationName == null) {
        break missingId;
      }

      id = R.id.tv_station_state;
      TextView tvStationState = ViewBindings.findChildViewById(rootView, id);
      if (tvStationState == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout means bind accepts only a RelativeLayout root; any
      // other type raises ClassCastException even when every child was found.
      return new ItemGasStationBinding((RelativeLayout) rootView, llLoc, llOilPrice,
          llStationState, rb, rlDiesel, rlMidgrade, rlPremium, rlRegular, tvDieselPrice, tvDieselTag,
          tvFraction, tvMidgradePrice, tvMidgradeTag, tvPremiumPrice, tvPremiumTag, tvRegularPrice,
          tvRegularTag, tvStationAddress, tvStationDistance, tvStationName, tvStationState);
    }
    // id still holds the last ID assigned before the break, which is the missing one;
    // getResourceName turns it into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
