/*
 * Finds four required child views in an inflated replacement parts header and keeps final
 * references to them and to the LinearLayout root. inflate always inflates unattached, attaches to
 * the parent only on request, and then delegates to bind. bind checks each id in turn and stops at
 * the first one it cannot find, throwing with that id's resource name. No state changes after
 * construction.
 */
package com.welderen.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welderen.mall.R;

/**
 * It implements ViewBinding, so it depends only on view lookup by id and has no rebind cycle or
 * dirty flags.
 */
public final class LayoutReplacementPartsHearderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBrandRight;

  @NonNull
  public final LinearLayout llBrands;

  @NonNull
  public final RecyclerView rvSecondaryClassification;

  @NonNull
  public final TextView tvBrands;

  private LayoutReplacementPartsHearderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBrandRight, @NonNull LinearLayout llBrands,
      @NonNull RecyclerView rvSecondaryClassification, @NonNull TextView tvBrands) {
    this.rootView = rootView;
    this.ivBrandRight = ivBrandRight;
    this.llBrands = llBrands;
    this.rvSecondaryClassification = rvSecondaryClassification;
    this.tvBrands = tvBrands;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReplacementPartsHearderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReplacementPartsHearderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // It always passes false here so that the returned view is the layout's own root rather than
    // the parent, which bind needs. The parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_replacement_parts_hearder, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReplacementPartsHearderBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block to the error path. id always holds the
    // id being searched at that moment, so the message names the first missing view.
    missingId: {
      id = R.id.iv_brand_right;
      ImageView ivBrandRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandRight == null) {
        break missingId;
      }

      id = R.id.ll_brands;
      LinearLayout llBrands = ViewBindings.findChildViewById(rootView, id);
      if (llBrands == null) {
        break missingId;
      }

      id = R.id.rv_secondary_classification;
      RecyclerView rvSecondaryClassification = ViewBindings.findChildViewById(rootView, id);
      if (rvSecondaryClassification == null) {
        break missingId;
      }

      id = R.id.tv_brands;
      TextView tvBrands = ViewBindings.findChildViewById(rootView, id);
      if (tvBrands == null) {
        break missingId;
      }

      // The root passed in must itself be a LinearLayout, or this cast throws a
      // ClassCastException.
      return new LayoutReplacementPartsHearderBinding((LinearLayout) rootView, ivBrandRight,
          llBrands, rvSecondaryClassification, tvBrands);
    }
    // getResourceName turns the numeric id into its resource name. For example, a missing
    // ll_brands view is reported by that name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
