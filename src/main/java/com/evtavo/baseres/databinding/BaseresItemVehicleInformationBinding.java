/*
 * Binds a LinearLayout-rooted item that holds a title text and a RecyclerView. inflate creates the
 * view and passes its root to bind. bind looks up both children by id and throws, naming the first
 * one missing.
 */
package com.evtavo.baseres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.baseres.R;

public final class BaseresItemVehicleInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView sonRv;

  @NonNull
  public final TextView titleT;

  private BaseresItemVehicleInformationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView sonRv, @NonNull TextView titleT) {
    this.rootView = rootView;
    this.sonRv = sonRv;
    this.titleT = titleT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseresItemVehicleInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseresItemVehicleInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.baseres_item_vehicle_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseresItemVehicleInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // sonRv is looked up before title_t, so if both are absent the exception names sonRv.
      id = R.id.sonRv;
      RecyclerView sonRv = ViewBindings.findChildViewById(rootView, id);
      if (sonRv == null) {
        break missingId;
      }

      id = R.id.title_t;
      TextView titleT = ViewBindings.findChildViewById(rootView, id);
      if (titleT == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new BaseresItemVehicleInformationBinding((LinearLayout) rootView, sonRv, titleT);
    }
    // Reached only through a break, when id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
