/*
 * Binds the item_comments_root layout, rooted in a RelativeLayout, to sixteen typed child views.
 * Either inflate overload inflates the layout and passes it to bind. bind resolves ids one after
 * another and either constructs the object or throws, naming the first id it could not find.
 * Callers then read the public final fields to fill the row and add getRoot to the view tree.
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

/**
 * Built only through bind because the constructor is private, so no field of a live instance is
 * null.
 */
public final class ItemCommentsRootBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBadge1;

  @NonNull
  public final ImageView ivBadge2;

  @NonNull
  public final ImageView ivBadge3;

  @NonNull
  public final ImageView ivBadge4;

  @NonNull
  public final ImageView ivCommentImg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llBadge;

  @NonNull
  public final LinearLayout llCommentLike;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvUserName;

  private ItemCommentsRootBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBadge1,
      @NonNull ImageView ivBadge2, @NonNull ImageView ivBadge3, @NonNull ImageView ivBadge4,
      @NonNull ImageView ivCommentImg, @NonNull ImageView ivIcon, @NonNull ImageView ivLike,
      @NonNull LinearLayout llBadge, @NonNull LinearLayout llCommentLike,
      @NonNull LinearLayout llTime, @NonNull TextView tvAuthor, @NonNull TextView tvContent,
      @NonNull TextView tvDate, @NonNull TextView tvLikeCount, @NonNull TextView tvReply,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivBadge1 = ivBadge1;
    this.ivBadge2 = ivBadge2;
    this.ivBadge3 = ivBadge3;
    this.ivBadge4 = ivBadge4;
    this.ivCommentImg = ivCommentImg;
    this.ivIcon = ivIcon;
    this.ivLike = ivLike;
    this.llBadge = llBadge;
    this.llCommentLike = llCommentLike;
    this.llTime = llTime;
    this.tvAuthor = tvAuthor;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvLikeCount = tvLikeCount;
    this.tvReply = tvReply;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentsRootBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the returned root is detached and has no parent-derived
    // LayoutParams until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentsRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater pick LayoutParams of the parent's
    // type while still returning the layout root itself, which bind must receive.
    View root = inflater.inflate(R.layout.item_comments_root, parent, false);
    // Adding by hand gives the same returned view for both attach choices. parent is touched only
    // here, so it may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentsRootBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step first stores the id, then looks it up, so the id held when the block is left
      // names the failed view. With iv_badge1 through iv_icon found but iv_like absent, id remains
      // R.id.iv_like.
      id = R.id.iv_badge1;
      // The search covers views below rootView, not rootView itself, and yields null when none has
      // the id.
      ImageView ivBadge1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge1 == null) {
        break missingId;
      }

      id = R.id.iv_badge2;
      ImageView ivBadge2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge2 == null) {
        break missingId;
      }

      id = R.id.iv_badge3;
      ImageView ivBadge3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge3 == null) {
        break missingId;
      }

      id = R.id.iv_badge4;
      ImageView ivBadge4 = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge4 == null) {
        break missingId;
      }

      id = R.id.iv_comment_img;
      ImageView ivCommentImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentImg == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ll_badge;
      LinearLayout llBadge = ViewBindings.findChildViewById(rootView, id);
      if (llBadge == null) {
        break missingId;
      }

      id = R.id.ll_comment_like;
      LinearLayout llCommentLike = ViewBindings.findChildViewById(rootView, id);
      if (llCommentLike == null) {
        break missingId;
      }

      // ll_time is the one lookup here with no counterpart in ItemCommentsChildBinding, which
      // otherwise checks views of the same kinds.
      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // rootView is cast only after all sixteen lookups pass, so a non-RelativeLayout root fails
      // with ClassCastException rather than the missing-view message.
      return new ItemCommentsRootBinding((RelativeLayout) rootView, ivBadge1, ivBadge2, ivBadge3,
          ivBadge4, ivCommentImg, ivIcon, ivLike, llBadge, llCommentLike, llTime, tvAuthor,
          tvContent, tvDate, tvLikeCount, tvReply, tvUserName);
    }
    // The resource name, in package:type/entry form, replaces the bare integer, so the message
    // points at an entry such as id/tv_reply.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind from ever returning an object with a null field; it signals that the
    // layout and the ids above disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
