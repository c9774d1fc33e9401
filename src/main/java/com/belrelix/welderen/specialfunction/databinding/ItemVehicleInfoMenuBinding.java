/*
 * Binds the item_vehicle_info_menu layout, a LinearLayout root exposed through getRoot and as
 * itemLl, holding a TextView under title_t. inflate inflates the layout and passes the result to
 * bind, which uses the root as itemLl and then searches for title_t. bind returns a binding only
 * if title_t exists; otherwise it throws a NullPointerException whose message names that id.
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

public final class ItemVehicleInfoMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLl;

  @NonNull
  public final TextView titleT;

  private ItemVehicleInfoMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemLl,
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
  public static ItemVehicleInfoMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleInfoMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false returns the layout root instead of parent; the later addView
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_vehicle_info_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleInfoMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any id is assigned, so a root of another type fails with
      // ClassCastException instead of the missing-view error.
      LinearLayout itemLl = (LinearLayout) rootView;

      id = R.id.title_t;
      TextView titleT = ViewBindings.findChildViewById(rootView, id);
      if (titleT == null) {
        break missingId;
      }

      return new ItemVehicleInfoMenuBinding((LinearLayout) rootView, itemLl, titleT);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
