/*
 * Wraps the item_like_fraction layout, whose root is a RelativeLayout, and holds typed references
 * to its image, two linear layouts, two text views and a plain view. Both inflate overloads end in
 * bind. bind looks up each child by id in a fixed order and builds the instance only when all six
 * are found; otherwise it throws with the resource name of the first missing id.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.welderen.df51.mine.R;

public final class ItemLikeFractionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llFraction;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final View vDisable;

  private ItemLikeFractionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
      @NonNull LinearLayout llBg, @NonNull LinearLayout llFraction, @NonNull TextView tvFree,
      @NonNull TextView tvNumber, @NonNull View vDisable) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llBg = llBg;
    this.llFraction = llFraction;
    this.tvFree = tvFree;
    this.tvNumber = tvNumber;
    this.vDisable = vDisable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLikeFractionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLikeFractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps it from
    // attaching the view, so the addView below adds it at most once; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_like_fraction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLikeFractionBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found when the block is left early
    int id;
    missingId: {
      // Each id is assigned before its lookup, so after a break id holds the view that failed. For
      // example, if ll_bg is absent the message names ll_bg, even though iv_img was found.
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.ll_fraction;
      LinearLayout llFraction = ViewBindings.findChildViewById(rootView, id);
      if (llFraction == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.v_disable;
      View vDisable = ViewBindings.findChildViewById(rootView, id);
      if (vDisable == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemLikeFractionBinding((RelativeLayout) rootView, ivImg, llBg, llFraction, tvFree,
          tvNumber, vDisable);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
