/*
 * Wraps the item_gv_filter_image layout, whose root is a SquareRelativeLayout, and exposes its two
 * ImageViews and its TextView as final fields. Both inflate overloads end in bind. bind looks up
 * each child id once, in a fixed order, and either builds the binding or throws, so a returned
 * binding never holds a null view.
 */
package com.evtavo.home_bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.widget.SquareRelativeLayout;
import com.evtavo.home_bbs.R;

public final class ItemGvFilterImageBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView fiv;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvDuration;

  private ItemGvFilterImageBinding(@NonNull SquareRelativeLayout rootView, @NonNull ImageView fiv,
      @NonNull ImageView ivDel, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.fiv = fiv;
    this.ivDel = ivDel;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGvFilterImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGvFilterImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because passing true would make the inflater return the
    // parent rather than the new root, and bind would then search the wrong tree. A non-null
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.item_gv_filter_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGvFilterImageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, so if
    // fiv is found but iv_del is not, the exception names iv_del.
    missingId: {
      id = R.id.fiv;
      ImageView fiv = ViewBindings.findChildViewById(rootView, id);
      if (fiv == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      return new ItemGvFilterImageBinding((SquareRelativeLayout) rootView, fiv, ivDel, tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
