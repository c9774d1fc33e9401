/*
 * Binds the item_report_filter_vehicle_list layout, whose LinearLayout root holds a single Button
 * exposed as itemBt. Both inflate overloads inflate the layout and pass its root to bind, which
 * finds the button by id or throws naming the missing id.
 */
package com.evtavo.baisc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.baisc.R;

public final class ItemReportFilterVehicleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button itemBt;

  private ItemReportFilterVehicleListBinding(@NonNull LinearLayout rootView,
      @NonNull Button itemBt) {
    this.rootView = rootView;
    this.itemBt = itemBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportFilterVehicleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportFilterVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but not attached, so parent's layout params apply and
    // the layout root, not parent, is returned. Setting attachToParent to true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_report_filter_vehicle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportFilterVehicleListBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.item_bt;
      Button itemBt = ViewBindings.findChildViewById(rootView, id);
      if (itemBt == null) {
        break missingId;
      }

      // rootView itself must be a LinearLayout for this cast to succeed.
      return new ItemReportFilterVehicleListBinding((LinearLayout) rootView, itemBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
