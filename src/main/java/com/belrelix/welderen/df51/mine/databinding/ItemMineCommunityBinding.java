/*
 * Binds the item_mine_community layout to typed fields for its icon and five text views. Either
 * inflate overload builds the view tree and passes it to bind. bind looks up each child by ID in a
 * fixed order and creates the binding only when all of them exist, so every field of a returned
 * instance is non-null and stays fixed.
 */
package com.belrelix.welderen.df51.mine.databinding;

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

import com.belrelix.welderen.df51.mine.R;

public final class ItemMineCommunityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the root RelativeLayout itself, not a child found by ID, so it is the same object that
   * getRoot returns.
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

  private ItemMineCommunityBinding(@NonNull RelativeLayout rootView,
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

  /**
   * Inflates with no parent, so the root gets no container layout parameters and is not attached
   * anywhere.
   */
  @NonNull
  public static ItemMineCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout parameters that suit the parent
    // while leaving the attaching to the step below. A true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_mine_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineCommunityBinding bind(@NonNull View rootView) {
    int id;
    // The first missing child breaks out of this labelled block, and id still holds that child's
    // ID for the error below. The root cast comes before any lookup, so a root that is not a
    // RelativeLayout throws ClassCastException instead of the missing-view error.
    missingId: {
      RelativeLayout itemCommunity = (RelativeLayout) rootView;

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

      return new ItemMineCommunityBinding((RelativeLayout) rootView, itemCommunity, ivIcon,
          tvBrief, tvJoin, tvName, tvNewsTotal, tvTag);
    }
    // Turns the recorded numeric ID into its resource name, so the NullPointerException message
    // names the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
