/*
 * Holds typed references to the item_version_info_parent_list layout: the root RelativeLayout,
 * which is also exposed as itemRl, plus a divider view, a CustomHorizontalScrollView and a
 * RecyclerView. The inflate overloads create the layout and hand its root to bind. bind finds each
 * child by id in a fixed order and stops at the first missing one with a NullPointerException that
 * names it. The private constructor is reached only from bind, so every public field is non-null.
 */
package com.belrelix.welderen.specialfunction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.welderen.specialfunction.R;
import com.belrelix.welderen.specialfunction.view.CustomHorizontalScrollView;

public final class ItemVersionInfoParentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemRl;

  @NonNull
  public final View lineItemDiverV;

  @NonNull
  public final CustomHorizontalScrollView linkageScrollView;

  @NonNull
  public final RecyclerView rv;

  private ItemVersionInfoParentListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemRl, @NonNull View lineItemDiverV,
      @NonNull CustomHorizontalScrollView linkageScrollView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.itemRl = itemRl;
    this.lineItemDiverV = lineItemDiverV;
    this.linkageScrollView = linkageScrollView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVersionInfoParentListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVersionInfoParentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attaching happens below. parent must be non-null
    // when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_version_info_parent_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVersionInfoParentListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in the order divider, scroll view, RecyclerView. The first null breaks out with
    // id set to that view's id, so the views after it are never searched.
    missingId: {
      // The root is itself item_rl, so it is cast instead of looked up, and rootView and itemRl
      // refer to the same object. A root of another type throws ClassCastException here.
      RelativeLayout itemRl = (RelativeLayout) rootView;

      id = R.id.line_item_diver_v;
      View lineItemDiverV = ViewBindings.findChildViewById(rootView, id);
      if (lineItemDiverV == null) {
        break missingId;
      }

      id = R.id.linkage_scroll_view;
      // findChildViewById is generic in its return type, so the assignment casts implicitly. It
      // throws ClassCastException if the view with this id is not a CustomHorizontalScrollView.
      CustomHorizontalScrollView linkageScrollView = ViewBindings.findChildViewById(rootView, id);
      if (linkageScrollView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new ItemVersionInfoParentListBinding((RelativeLayout) rootView, itemRl, lineItemDiverV,
          linkageScrollView, rv);
    }
    // For example, a layout lacking rv reaches here with id equal to R.id.rv, and the exception
    // message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
