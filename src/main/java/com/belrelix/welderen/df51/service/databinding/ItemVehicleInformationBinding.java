/*
 * Binds the item_vehicle_information layout, a LinearLayout row pairing a description text view
 * descT with a value text view valueT; the root is also exposed as rlMyDevice. bind resolves the
 * two text views by id and throws, naming the first one missing, and both inflate overloads go
 * through it.
 */
package com.belrelix.welderen.df51.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.welderen.df51.service.R;

public final class ItemVehicleInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descT;

  @NonNull
  public final LinearLayout rlMyDevice;

  @NonNull
  public final TextView valueT;

  private ItemVehicleInformationBinding(@NonNull LinearLayout rootView, @NonNull TextView descT,
      @NonNull LinearLayout rlMyDevice, @NonNull TextView valueT) {
    this.rootView = rootView;
    this.descT = descT;
    this.rlMyDevice = rlMyDevice;
    this.valueT = valueT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater. It is done by hand below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vehicle_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // desc_t is checked before value_t, so when both are missing the exception names desc_t.
      id = R.id.desc_t;
      TextView descT = ViewBindings.findChildViewById(rootView, id);
      if (descT == null) {
        break missingId;
      }

      // The root view is reused as rlMyDevice rather than looked up, so no id check applies to it.
      LinearLayout rlMyDevice = (LinearLayout) rootView;

      id = R.id.value_t;
      TextView valueT = ViewBindings.findChildViewById(rootView, id);
      if (valueT == null) {
        break missingId;
      }

      return new ItemVehicleInformationBinding((LinearLayout) rootView, descT, rlMyDevice, valueT);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
