/*
 * Binds the item_mine_dynamic layout, rooted at a CardView, to four image views, three linear
 * layouts and four text views. inflate creates the tree and delegates to bind, which resolves the
 * eleven children in a fixed order and stops at the first absent one. The private constructor runs
 * only when all eleven exist, so no field of a returned binding is null.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.welderen.df51.mine.R;

public final class ItemMineDynamicBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot. It is typed as CardView because the layout's root is one.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivDraftsIcon;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final LinearLayout llDrafts;

  @NonNull
  public final LinearLayout llDynamicContent;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final TextView tvLikeNumber1;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  private ItemMineDynamicBinding(@NonNull CardView rootView, @NonNull ImageView ivDraftsIcon,
      @NonNull ImageView ivLike, @NonNull ImageView ivPic, @NonNull ImageView ivUserIcon,
      @NonNull LinearLayout llDrafts, @NonNull LinearLayout llDynamicContent,
      @NonNull LinearLayout llLike, @NonNull TextView tvLikeNumber1, @NonNull TextView tvTag,
      @NonNull TextView tvTitle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivDraftsIcon = ivDraftsIcon;
    this.ivLike = ivLike;
    this.ivPic = ivPic;
    this.ivUserIcon = ivUserIcon;
    this.llDrafts = llDrafts;
    this.llDynamicContent = llDynamicContent;
    this.llLike = llLike;
    this.tvLikeNumber1 = tvLikeNumber1;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Adding the
    // view to the parent is left to the explicit addView call.
    View root = inflater.inflate(R.layout.item_mine_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineDynamicBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from iv_drafts_icon to tv_user_name, and id is overwritten before each one. For
    // example, if both iv_pic and tv_tag are missing, only iv_pic is reported, because it is
    // reached first.
    missingId: {
      id = R.id.iv_drafts_icon;
      ImageView ivDraftsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDraftsIcon == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      ImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.ll_drafts;
      LinearLayout llDrafts = ViewBindings.findChildViewById(rootView, id);
      if (llDrafts == null) {
        break missingId;
      }

      id = R.id.ll_dynamic_content;
      LinearLayout llDynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (llDynamicContent == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.tv_like_number1;
      TextView tvLikeNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNumber1 == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after every child lookup has passed. A root of
      // another type therefore throws ClassCastException rather than the missing-view error.
      return new ItemMineDynamicBinding((CardView) rootView, ivDraftsIcon, ivLike, ivPic, ivUserIcon,
          llDrafts, llDynamicContent, llLike, tvLikeNumber1, tvTag, tvTitle, tvUserName);
    }
    // getResourceName turns the recorded ID into a readable name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
