/*
 * Binds the item_function_menu layout: an ImageView under icon_img and a TextView under title_t
 * inside a LinearLayout root that is also exposed as itemLl. inflate builds the tree from that
 * layout and hands it to bind. bind searches for icon_img, takes itemLl from the root without a
 * search, then searches for title_t. It creates the binding only when both views exist and
 * otherwise throws a NullPointerException naming the first id not found.
 */
package com.belrelix.welderen.specialfunction.databinding;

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

import com.belrelix.welderen.specialfunction.R;

public final class ItemFunctionMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final LinearLayout itemLl;

  @NonNull
  public final TextView titleT;

  private ItemFunctionMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImg,
      @NonNull LinearLayout itemLl, @NonNull TextView titleT) {
    this.rootView = rootView;
    this.iconImg = iconImg;
    this.itemLl = itemLl;
    this.titleT = titleT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunctionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunctionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; the root is attached by hand when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_function_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunctionMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.icon_img;
      ImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      // Comes from a cast of the root, so itemLl and getRoot return the same LinearLayout.
      LinearLayout itemLl = (LinearLayout) rootView;

      id = R.id.title_t;
      TextView titleT = ViewBindings.findChildViewById(rootView, id);
      if (titleT == null) {
        break missingId;
      }

      return new ItemFunctionMenuBinding((LinearLayout) rootView, iconImg, itemLl, titleT);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
