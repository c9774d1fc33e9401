/*
 * Holds typed references to the views of the diaglog_version_info layout: a Space, four TextViews
 * and a RecyclerView, plus the LinearLayout root. inflate builds the view tree from that layout
 * and passes it to bind, and bind can also be called on a tree that already exists. bind searches
 * for each required id in a fixed order and creates the binding only if all six are found, so any
 * field a caller reads is already set. The root has to be a LinearLayout because bind casts it.
 */
package com.belrelix.welderen.specialfunction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.welderen.specialfunction.R;

public final class DiaglogVersionInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space buttonSpaceV;

  @NonNull
  public final TextView cancelT;

  @NonNull
  public final TextView msgT;

  @NonNull
  public final TextView okT;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView titleT;

  private DiaglogVersionInfoBinding(@NonNull LinearLayout rootView, @NonNull Space buttonSpaceV,
      @NonNull TextView cancelT, @NonNull TextView msgT, @NonNull TextView okT,
      @NonNull RecyclerView rv, @NonNull TextView titleT) {
    this.rootView = rootView;
    this.buttonSpaceV = buttonSpaceV;
    this.cancelT = cancelT;
    this.msgT = msgT;
    this.okT = okT;
    this.rv = rv;
    this.titleT = titleT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaglogVersionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaglogVersionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's root and not parent; when
    // attachToParent is true the root is added by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.diaglog_version_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaglogVersionInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Ids are checked in the order written, so if both cancel_t and title_t are absent the
    // exception names cancel_t.
    missingId: {
      id = R.id.button_space_v;
      Space buttonSpaceV = ViewBindings.findChildViewById(rootView, id);
      if (buttonSpaceV == null) {
        break missingId;
      }

      id = R.id.cancel_t;
      TextView cancelT = ViewBindings.findChildViewById(rootView, id);
      if (cancelT == null) {
        break missingId;
      }

      id = R.id.msg_t;
      TextView msgT = ViewBindings.findChildViewById(rootView, id);
      if (msgT == null) {
        break missingId;
      }

      id = R.id.ok_t;
      TextView okT = ViewBindings.findChildViewById(rootView, id);
      if (okT == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_t;
      TextView titleT = ViewBindings.findChildViewById(rootView, id);
      if (titleT == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a LinearLayout
      // fails here with ClassCastException rather than the missing-view error.
      return new DiaglogVersionInfoBinding((LinearLayout) rootView, buttonSpaceV, cancelT, msgT,
          okT, rv, titleT);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
