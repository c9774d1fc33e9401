/*
 * Binds the item_likes_list layout, a RelativeLayout root with four ImageViews, a nested
 * RelativeLayout and two TextViews. Callers either inflate a new tree or pass an existing one to
 * bind. Both paths perform seven lookups in a fixed order and construct the binding only when all
 * of them succeed. Fields are assigned once in the private constructor and never change.
 */
package com.evtavo.home_bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.home_bbs.R;

public final class ItemLikesListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMultiple1;

  @NonNull
  public final ImageView ivMultiple2;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final RelativeLayout rlMultipleIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemLikesListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivMultiple1, @NonNull ImageView ivMultiple2, @NonNull ImageView ivPic,
      @NonNull RelativeLayout rlMultipleIcon, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivMultiple1 = ivMultiple1;
    this.ivMultiple2 = ivMultiple2;
    this.ivPic = ivPic;
    this.rlMultipleIcon = rlMultipleIcon;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLikesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's own layout params from the layout are not applied and
    // the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLikesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_likes_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLikesListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById returns null rather than throwing when an id is absent below rootView,
      // which is why each result is null-checked before the next lookup.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_multiple1;
      ImageView ivMultiple1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiple1 == null) {
        break missingId;
      }

      id = R.id.iv_multiple2;
      ImageView ivMultiple2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiple2 == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // rlMultipleIcon is looked up by id, so it must exist below the root rather than being the
      // root itself.
      id = R.id.rl_multiple_icon;
      RelativeLayout rlMultipleIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlMultipleIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all seven lookups found views. The cast then fails with
      // ClassCastException if the root is not a RelativeLayout.
      return new ItemLikesListBinding((RelativeLayout) rootView, ivIcon, ivMultiple1, ivMultiple2,
          ivPic, rlMultipleIcon, tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
