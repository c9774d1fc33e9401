/*
 * Binds the item_brand_menu layout, exposing a TextView under title_t and the LinearLayout root
 * both through getRoot and as itemLl. inflate creates the views from that layout and calls bind,
 * which takes the root as itemLl without searching and then looks up title_t. A missing title_t
 * makes bind throw a NullPointerException carrying that id's resource name.
 */
package com.belrelix.welderen.specialfunction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.welderen.specialfunction.R;

public final class ItemBrandMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLl;

  @NonNull
  public final TextView titleT;

  private ItemBrandMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemLl,
      @NonNull TextView titleT) {
    this.rootView = rootView;
    this.itemLl = itemLl;
    this.titleT = titleT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root rather than parent; attaching is then done by
    // hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_brand_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      LinearLayout itemLl = (LinearLayout) rootView;

      id = R.id.title_t;
      TextView titleT = ViewBindings.findChildViewById(rootView, id);
      if (titleT == null) {
        break missingId;
      }

      return new ItemBrandMenuBinding((LinearLayout) rootView, itemLl, titleT);
    }
    // getResourceName gives a package:type/entry name, for example one ending in id/title_t.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
