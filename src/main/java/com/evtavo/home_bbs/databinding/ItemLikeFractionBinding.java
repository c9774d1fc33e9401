/*
 * Binds the item_like_fraction layout: a RelativeLayout root holding an ImageView, two
 * LinearLayouts, two TextViews and a plain View, all found by id. Every inflate path ends in bind,
 * which resolves the six ids in order and throws on the first absent one, so each public field of
 * a returned binding refers to a view inside getRoot's tree.
 */
package com.evtavo.home_bbs.databinding;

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

import com.evtavo.home_bbs.R;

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
    // When a parent is given, it is passed only so the root's layout params are created for it.
    // Attaching happens separately below, so this call returns the new root.
    View root = inflater.inflate(R.layout.item_like_fraction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLikeFractionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // vDisable is typed as View, so a view of any class under v_disable satisfies the lookup;
      // only its absence makes bind fail.
      id = R.id.v_disable;
      View vDisable = ViewBindings.findChildViewById(rootView, id);
      if (vDisable == null) {
        break missingId;
      }

      // The root cast runs last, after all six lookups succeed, so a wrong root type shows up as
      // ClassCastException rather than as a missing-id error.
      return new ItemLikeFractionBinding((RelativeLayout) rootView, ivImg, llBg, llFraction, tvFree,
          tvNumber, vDisable);
    }
    // For example, if iv_img, ll_bg and ll_fraction resolve but tv_free does not, id holds
    // tv_free's id when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
