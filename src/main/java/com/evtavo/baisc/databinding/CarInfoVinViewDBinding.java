/*
 * Binds car_info_vin_view_d, a LinearLayout with a name TextView and a value TextView, so a caller
 * can fill one labelled field without view lookups. inflate creates the tree and defers to bind.
 * bind checks that both text views exist and reports the first missing one by resource name.
 * Otherwise it returns an instance whose getRoot is the LinearLayout.
 */
package com.evtavo.baisc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.baisc.R;

public final class CarInfoVinViewDBinding implements ViewBinding {
  /**
   * This field is private and exposed only through getRoot, which returns it as a LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carInfoVinViewName;

  @NonNull
  public final TextView carInfoVinViewValue;

  private CarInfoVinViewDBinding(@NonNull LinearLayout rootView, @NonNull TextView carInfoVinViewName,
      @NonNull TextView carInfoVinViewValue) {
    this.rootView = rootView;
    this.carInfoVinViewName = carInfoVinViewName;
    this.carInfoVinViewValue = carInfoVinViewValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarInfoVinViewDBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent-derived layout params, so
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarInfoVinViewDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.car_info_vin_view_d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarInfoVinViewDBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.car_info_vin_view_name;
      TextView carInfoVinViewName = ViewBindings.findChildViewById(rootView, id);
      if (carInfoVinViewName == null) {
        break missingId;
      }

      id = R.id.car_info_vin_view_value;
      TextView carInfoVinViewValue = ViewBindings.findChildViewById(rootView, id);
      if (carInfoVinViewValue == null) {
        break missingId;
      }

      return new CarInfoVinViewDBinding((LinearLayout) rootView, carInfoVinViewName,
          carInfoVinViewValue);
    }
    // This point is reached only through a break, with id still holding the lookup that returned
    // null. For example, it holds car_info_vin_view_value when the name view exists but the value
    // view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
