/*
 * Exposes the views of diag_item_powerbalance_addition_datastream: a LinearLayout root, also
 * published as AdditionDataContainer, plus a ProgressbarGraduation and two TextViews for title and
 * value. inflate builds the tree detached, attaches it if asked, and calls bind. bind looks the
 * children up in a fixed order, and the first absent one aborts with a NullPointerException naming
 * its id. On success, every field holds a non-null view.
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

import com.evtavo.diagnosebase.view.ProgressbarGraduation;
import com.evtavo.tt.diagnosebases.R;

public final class DiagItemPowerbalanceAdditionDatastreamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view, not a child; the capitalised name is what callers use.
   */
  @NonNull
  public final LinearLayout AdditionDataContainer;

  @NonNull
  public final ProgressbarGraduation pbAdditionDataProgressbar;

  @NonNull
  public final TextView tvAdditionDataTitle;

  @NonNull
  public final TextView tvAdditionDataValue;

  private DiagItemPowerbalanceAdditionDatastreamBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout AdditionDataContainer,
      @NonNull ProgressbarGraduation pbAdditionDataProgressbar,
      @NonNull TextView tvAdditionDataTitle, @NonNull TextView tvAdditionDataValue) {
    this.rootView = rootView;
    this.AdditionDataContainer = AdditionDataContainer;
    this.pbAdditionDataProgressbar = pbAdditionDataProgressbar;
    this.tvAdditionDataTitle = tvAdditionDataTitle;
    this.tvAdditionDataValue = tvAdditionDataValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagItemPowerbalanceAdditionDatastreamBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagItemPowerbalanceAdditionDatastreamBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item root; attaching, if requested,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.diag_item_powerbalance_addition_datastream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagItemPowerbalanceAdditionDatastreamBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Assigned before any child lookup, so a root of the wrong type fails at this cast before
      // any child is checked.
      LinearLayout AdditionDataContainer = (LinearLayout) rootView;

      // Lookups run in the order progress bar, title, value. If both the progress bar and the
      // value are missing, only the progress bar's id is reported.
      id = R.id.pb_additionDataProgressbar;
      ProgressbarGraduation pbAdditionDataProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (pbAdditionDataProgressbar == null) {
        break missingId;
      }

      id = R.id.tv_additionDataTitle;
      TextView tvAdditionDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionDataTitle == null) {
        break missingId;
      }

      id = R.id.tv_additionDataValue;
      TextView tvAdditionDataValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionDataValue == null) {
        break missingId;
      }

      return new DiagItemPowerbalanceAdditionDatastreamBinding((LinearLayout) rootView,
          AdditionDataContainer, pbAdditionDataProgressbar, tvAdditionDataTitle,
          tvAdditionDataValue);
    }
    // id holds the last id assigned before the break, which is the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
