/*
 * Binds the car selection dialog layout used by the VIN scan feature. Its LinearLayout root holds
 * a single RecyclerView. inflate either attaches the inflated root to the given parent or leaves
 * it detached, then calls bind. bind throws if the list is absent.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagDialogVinscanCarSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMake;

  private DiagDialogVinscanCarSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMake) {
    this.rootView = rootView;
    this.rvMake = rvMake;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagDialogVinscanCarSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagDialogVinscanCarSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives layout params here. Calling with attachToParent true and a null parent
    // throws from addView.
    View root = inflater.inflate(R.layout.diag_dialog_vinscan_car_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagDialogVinscanCarSelectBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing one
    int id;
    missingId: {
      // This is the single required lookup, and it decides between returning and throwing.
      id = R.id.rv_make;
      RecyclerView rvMake = ViewBindings.findChildViewById(rootView, id);
      if (rvMake == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new DiagDialogVinscanCarSelectBinding((LinearLayout) rootView, rvMake);
    }
    // The missing id is reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
