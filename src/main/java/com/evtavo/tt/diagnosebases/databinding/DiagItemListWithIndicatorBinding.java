/*
 * Wraps the diag_item_list_with_indicator layout, a LinearLayout that holds a TextView kept in the
 * field id and an ImageView kept in indicator. inflate creates the views and hands the root to
 * bind, which resolves both children by id before building the instance.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagItemListWithIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field named id holds a TextView. Inside bind the same name is a local int for the current
   * lookup, so the found view is held in idView instead.
   */
  @NonNull
  public final TextView id;

  @NonNull
  public final ImageView indicator;

  private DiagItemListWithIndicatorBinding(@NonNull LinearLayout rootView, @NonNull TextView id,
      @NonNull ImageView indicator) {
    this.rootView = rootView;
    this.id = id;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagItemListWithIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagItemListWithIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.diag_item_list_with_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagItemListWithIndicatorBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the exception below with its id.
    int id;
    missingId: {
      // The int id starts as R.id.id and is overwritten by the next lookup, so at the break it
      // holds whichever id was tried last.
      id = R.id.id;
      TextView idView = ViewBindings.findChildViewById(rootView, id);
      if (idView == null) {
        break missingId;
      }

      id = R.id.indicator;
      // The assignment's target type makes this an ImageView, so a view of another type under this
      // id would throw ClassCastException.
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      return new DiagItemListWithIndicatorBinding((LinearLayout) rootView, idView, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
