/*
 * Binds the item_hot_topics layout: a LinearLayout root plus three TextViews looked up by id.
 * inflate produces the tree and bind resolves it. llItem is taken as the root itself rather than
 * searched for, so llItem and getRoot return the same object and a change made through one shows
 * through the other.
 */
package com.evtavo.home_bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.home_bbs.R;

public final class ItemHotTopicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvLikeNumber;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvTitle;

  private ItemHotTopicsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItem,
      @NonNull TextView tvLikeNumber, @NonNull TextView tvNo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvLikeNumber = tvLikeNumber;
    this.tvNo = tvNo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hot_topics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotTopicsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llItem is the root cast directly rather than searched for, since findChildViewById only
      // looks below rootView. This step can fail only with ClassCastException, never through the
      // missing-id path.
      LinearLayout llItem = (LinearLayout) rootView;

      // Lookups run in the order tv_like_number, tv_no, tv_title. The first one missing is the one
      // reported, and the later ones are never tried.
      id = R.id.tv_like_number;
      TextView tvLikeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNumber == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts yield the same LinearLayout.
      return new ItemHotTopicsBinding((LinearLayout) rootView, llItem, tvLikeNumber, tvNo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
