/*
 * Binds the item_history_expand_tag layout, a LinearLayout root holding one ImageView found under
 * iv_expand. inflate creates the tree and hands it to bind, which casts the root and throws if
 * that image is absent, so getRoot and ivExpand always come from the same tree.
 */
package com.evtavo.home_bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.home_bbs.R;

public final class ItemHistoryExpandTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExpand;

  private ItemHistoryExpandTagBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivExpand) {
    this.rootView = rootView;
    this.ivExpand = ivExpand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryExpandTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryExpandTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history_expand_tag, parent, false);
    // The parent is used here only when attaching, and it must then be non-null. Otherwise the new
    // root is returned unattached for the caller to add.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryExpandTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a LinearLayout,
      // even when iv_expand is found.
      return new ItemHistoryExpandTagBinding((LinearLayout) rootView, ivExpand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
