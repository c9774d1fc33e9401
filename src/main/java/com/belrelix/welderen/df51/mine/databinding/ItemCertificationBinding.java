/*
 * Builds typed access to the certification item layout: inflate creates the view tree from
 * R.layout.item_certification and hands it to bind, which looks up the two image views and wraps
 * them with the root. Callers either inflate fresh views or call bind on a view that was already
 * inflated, and then read the public fields.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.welderen.df51.mine.R;

public final class ItemCertificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCenterIcon;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Refers to the same object as rootView, because bind casts the root itself rather than looking
   * up a child.
   */
  @NonNull
  public final RelativeLayout rlBg;

  private ItemCertificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCenterIcon, @NonNull ImageView ivSelect,
      @NonNull RelativeLayout rlBg) {
    this.rootView = rootView;
    this.ivCenterIcon = ivCenterIcon;
    this.ivSelect = ivSelect;
    this.rlBg = rlBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets layout parameters suited to it; the root
    // is added to it separately below.
    View root = inflater.inflate(R.layout.item_certification, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCertificationBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.iv_center_icon;
      ImageView ivCenterIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterIcon == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException before the
      // binding is built.
      RelativeLayout rlBg = (RelativeLayout) rootView;

      return new ItemCertificationBinding((RelativeLayout) rootView, ivCenterIcon, ivSelect, rlBg);
    }
    // At this point id holds the last id tried, so a missing iv_select reports that name even
    // though iv_center_icon was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
