/*
 * Gives typed access to the item_manual layout, a CardView root with an image and a name text.
 * Both inflate overloads inflate the layout and pass the root to bind. bind finds iv_pic, then
 * tv_name; it returns a binding when both exist and otherwise throws, naming the first id not
 * found.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.welderen.df51.mine.R;

public final class ItemManualBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvName;

  private ItemManualBinding(@NonNull CardView rootView, @NonNull ImageView ivPic,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false keeps the parent's layout params and leaves
    // attaching to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManualBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found when the block is left early
    int id;
    missingId: {
      // Order matters for the error: if both views are missing, only iv_pic is reported, because
      // the block is left at the first failure.
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws ClassCastException.
      return new ItemManualBinding((CardView) rootView, ivPic, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
