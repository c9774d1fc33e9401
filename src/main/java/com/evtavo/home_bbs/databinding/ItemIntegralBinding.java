/*
 * Binds the item_integral layout, a RelativeLayout root with an ImageView, a LinearLayout and four
 * TextViews found by id. inflate builds the tree, and bind resolves all six children in field
 * order before constructing the binding, so a partly filled binding cannot be returned. llItem is
 * not looked up: it is the root view itself.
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

public final class ItemIntegralBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RelativeLayout llItem;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvMineTag;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvUserName;

  private ItemIntegralBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout ll, @NonNull RelativeLayout llItem, @NonNull TextView tvIntegral,
      @NonNull TextView tvMineTag, @NonNull TextView tvRanking, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ll = ll;
    this.llItem = llItem;
    this.tvIntegral = tvIntegral;
    this.tvMineTag = tvMineTag;
    this.tvRanking = tvRanking;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value equal to the new root, which bind
    // needs. With true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.item_integral, parent, false);
    if (attachToParent) {
      // addView on a null parent throws, so attachToParent true requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegralBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // llItem is the root cast to RelativeLayout, so llItem == getRoot(). This line never takes
      // the missing-id path, though a root that is not a RelativeLayout throws ClassCastException
      // here.
      RelativeLayout llItem = (RelativeLayout) rootView;

      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_mine_tag;
      TextView tvMineTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMineTag == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemIntegralBinding((RelativeLayout) rootView, ivIcon, ll, llItem, tvIntegral,
          tvMineTag, tvRanking, tvUserName);
    }
    // id holds whichever lookup failed. For example, with iv_icon and ll present but tv_integral
    // missing, the message reports tv_integral.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
