/*
 * Holds typed references to the views of the diag_item_adas_system_select layout: a root
 * ConstraintLayout and two TextViews. Both inflate overloads lead to bind. bind looks up each
 * required child by id and throws a NullPointerException naming the first id it cannot find, so a
 * caller gets either a complete binding or an exception.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagItemAdasSystemSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself to ConstraintLayout and stores it
   * under this name as well.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView tvSystemTitle;

  @NonNull
  public final TextView tvSystemValue;

  private DiagItemAdasSystemSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout item, @NonNull TextView tvSystemTitle,
      @NonNull TextView tvSystemValue) {
    this.rootView = rootView;
    this.item = item;
    this.tvSystemTitle = tvSystemTitle;
    this.tvSystemValue = tvSystemValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagItemAdasSystemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagItemAdasSystemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that parent only supplies layout params; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.diag_item_adas_system_select, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagItemAdasSystemSelectBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out to the shared error path, with id still
    // holding the id that was not found.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.tv_system_title;
      TextView tvSystemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemTitle == null) {
        break missingId;
      }

      id = R.id.tv_system_value;
      TextView tvSystemValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemValue == null) {
        break missingId;
      }

      return new DiagItemAdasSystemSelectBinding((ConstraintLayout) rootView, item, tvSystemTitle,
          tvSystemValue);
    }
    // getResourceName turns the numeric id into its resource name for the message, for example a
    // name ending in id/tv_system_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
