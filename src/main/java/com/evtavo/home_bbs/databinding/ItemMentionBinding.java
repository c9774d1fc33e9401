/*
 * Binds the item_mention layout: a LinearLayout root with three ImageViews and four TextViews,
 * each found by id. The two inflate overloads create the tree and delegate to bind. bind performs
 * the seven lookups in order, stops at the first missing view, and otherwise returns a binding
 * whose fields all point into the tree returned by getRoot.
 */
package com.evtavo.home_bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.home_bbs.R;

public final class ItemMentionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCommentPic;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTime;

  private ItemMentionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCommentPic,
      @NonNull ImageView ivIcon, @NonNull ImageView ivPic, @NonNull TextView tvContent,
      @NonNull TextView tvName, @NonNull TextView tvReply, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivCommentPic = ivCommentPic;
    this.ivIcon = ivIcon;
    this.ivPic = ivPic;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMentionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent to supply layout params and
    // no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mention, parent, false);
    // Attaching after inflation, rather than through the inflater, lets the new root, not the
    // parent, reach bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMentionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single failure exit: each null lookup breaks to the code after it,
    // and success returns from inside, so the throw below runs only on a missing view. For
    // example, without tv_reply the exception names tv_reply, and tv_time is never looked up.
    missingId: {
      id = R.id.iv_comment_pic;
      ImageView ivCommentPic = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentPic == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemMentionBinding((LinearLayout) rootView, ivCommentPic, ivIcon, ivPic, tvContent,
          tvName, tvReply, tvTime);
    }
    // getResourceName yields the id's full package:type/name string for the message. The exception
    // is a NullPointerException, so callers that handle missing views must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
