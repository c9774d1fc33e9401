/*
 * Holds typed references to the fifteen views inside the item_comments_child layout, whose root is
 * a RelativeLayout. Both inflate overloads funnel into bind. bind looks each view up by id in a
 * fixed order and either builds the object or throws on the first id it cannot find. A built
 * instance only carries the references it was handed, so callers fill the row through the public
 * final fields and place it through getRoot.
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
 * The private constructor leaves bind as the only way to get an instance, so every field is
 * non-null once an object exists.
 */
public final class ItemCommentsChildBinding implements ViewBinding {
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
  public final ImageView ivChildCommentImg;

  @NonNull
  public final ImageView ivChildIcon;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llBadge;

  @NonNull
  public final LinearLayout llCommentChildLike;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvReplyChild;

  @NonNull
  public final TextView tvUserName;

  private ItemCommentsChildBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBadge1,
      @NonNull ImageView ivBadge2, @NonNull ImageView ivBadge3, @NonNull ImageView ivBadge4,
      @NonNull ImageView ivChildCommentImg, @NonNull ImageView ivChildIcon,
      @NonNull ImageView ivLike, @NonNull LinearLayout llBadge,
      @NonNull LinearLayout llCommentChildLike, @NonNull TextView tvAuthor,
      @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvLikeCount,
      @NonNull TextView tvReplyChild, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivBadge1 = ivBadge1;
    this.ivBadge2 = ivBadge2;
    this.ivBadge3 = ivBadge3;
    this.ivBadge4 = ivBadge4;
    this.ivChildCommentImg = ivChildCommentImg;
    this.ivChildIcon = ivChildIcon;
    this.ivLike = ivLike;
    this.llBadge = llBadge;
    this.llCommentChildLike = llCommentChildLike;
    this.tvAuthor = tvAuthor;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvLikeCount = tvLikeCount;
    this.tvReplyChild = tvReplyChild;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentsChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build LayoutParams from, so the root's layout
    // attributes take effect only once a caller adds it to a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false even when a parent is given. The parent still shapes the
    // LayoutParams, but inflate then returns the layout root instead of the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.item_comments_child, parent, false);
    // parent is dereferenced only on this branch, so a null parent is usable only with
    // attachToParent false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentsChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before every lookup, so on a break it holds exactly the failed one. If
      // the four badges resolve but iv_child_comment_img does not, id stays
      // R.id.iv_child_comment_img and the later lookups never run.
      id = R.id.iv_badge1;
      // findChildViewById returns null when rootView is not a ViewGroup or no view beneath it
      // carries the id; rootView itself is not checked.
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

      id = R.id.iv_child_comment_img;
      ImageView ivChildCommentImg = ViewBindings.findChildViewById(rootView, id);
      if (ivChildCommentImg == null) {
        break missingId;
      }

      id = R.id.iv_child_icon;
      ImageView ivChildIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChildIcon == null) {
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

      id = R.id.ll_comment_child_like;
      LinearLayout llCommentChildLike = ViewBindings.findChildViewById(rootView, id);
      if (llCommentChildLike == null) {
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

      id = R.id.tv_reply_child;
      TextView tvReplyChild = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyChild == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast runs only after all fifteen lookups succeed, so a root of another type surfaces
      // here as a ClassCastException rather than as the missing-view error.
      return new ItemCommentsChildBinding((RelativeLayout) rootView, ivBadge1, ivBadge2, ivBadge3,
          ivBadge4, ivChildCommentImg, ivChildIcon, ivLike, llBadge, llCommentChildLike, tvAuthor,
          tvContent, tvDate, tvLikeCount, tvReplyChild, tvUserName);
    }
    // getResourceName maps the number to its package:type/entry name, so the message names, for
    // example, id/tv_date instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null keeps the @NonNull promise of bind; reaching this
    // line means the layout lacks one of the ids listed above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
