/*
 * Binds the item_community layout, a RelativeLayout root, to its six child views plus the root
 * itself exposed as itemCommunity. inflate hands the new view to bind. bind casts the root first
 * and then looks up the children in order, throwing on the first missing id. Callers fill the row
 * through the public fields.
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

public final class ItemCommunityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, so itemCommunity and getRoot return one view.
   */
  @NonNull
  public final RelativeLayout itemCommunity;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvBrief;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewsTotal;

  @NonNull
  public final TextView tvTag;

  private ItemCommunityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemCommunity, @NonNull ImageView ivIcon, @NonNull TextView tvBrief,
      @NonNull TextView tvJoin, @NonNull TextView tvName, @NonNull TextView tvNewsTotal,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.itemCommunity = itemCommunity;
    this.ivIcon = ivIcon;
    this.tvBrief = tvBrief;
    this.tvJoin = tvJoin;
    this.tvName = tvName;
    this.tvNewsTotal = tvNewsTotal;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its LayoutParams but never attached by the inflater, so bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.item_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Taken from rootView by cast rather than looked up, because findChildViewById only searches
      // views beneath the root. The cast runs before any lookup, so a root of another type fails
      // with ClassCastException before any id is checked.
      RelativeLayout itemCommunity = (RelativeLayout) rootView;

      // id is set before each lookup, so with iv_icon and tv_brief found but tv_join absent, the
      // block exits holding R.id.tv_join.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_brief;
      TextView tvBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_news_total;
      TextView tvNewsTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTotal == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as itemCommunity; this second cast
      // cannot fail because the first already succeeded.
      return new ItemCommunityBinding((RelativeLayout) rootView, itemCommunity, ivIcon, tvBrief,
          tvJoin, tvName, tvNewsTotal, tvTag);
    }
    // The message names the failing entry, for example id/tv_tag, rather than its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
