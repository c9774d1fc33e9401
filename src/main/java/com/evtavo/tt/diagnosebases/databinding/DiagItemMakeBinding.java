/*
 * Holds the views of the diag_item_make layout: a LinearLayout root and one TextView, tvMake.
 * inflate creates the tree from the layout, optionally adds it to a parent, and delegates to bind,
 * which is the only place an instance is constructed.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagItemMakeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMake;

  /**
   * Private, so every instance comes through bind and therefore has a non-null tvMake.
   */
  private DiagItemMakeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMake) {
    this.rootView = rootView;
    this.tvMake = tvMake;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagItemMakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, which leaves the root without layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagItemMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.diag_item_make, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagItemMakeBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the exception below with its id.
    int id;
    missingId: {
      id = R.id.tv_make;
      TextView tvMake = ViewBindings.findChildViewById(rootView, id);
      if (tvMake == null) {
        break missingId;
      }

      return new DiagItemMakeBinding((LinearLayout) rootView, tvMake);
    }
    // Reached only when tv_make was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
