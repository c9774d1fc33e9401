/*
 * Binds vinscan_car_select: a LinearLayout root holding the RecyclerView gridview and the TextView
 * title. It is built through the same inflate-then-bind path as the other bindings.
 */
package com.evtavo.baisc.databinding;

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

import com.evtavo.baisc.R;

public final class VinscanCarSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView gridview;

  @NonNull
  public final TextView title;

  private VinscanCarSelectBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView gridview,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.gridview = gridview;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VinscanCarSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VinscanCarSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the LinearLayout root itself, and a non-null parent
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.vinscan_car_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VinscanCarSelectBinding bind(@NonNull View rootView) {
    int id;
    // gridview is looked up before title, so when both are missing the exception names gridview;
    // id always holds the id of the lookup that returned null.
    missingId: {
      id = R.id.gridview;
      RecyclerView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed, so a root that is not a LinearLayout
      // fails here with a ClassCastException.
      return new VinscanCarSelectBinding((LinearLayout) rootView, gridview, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
