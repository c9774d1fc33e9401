/*
 * Wraps the history day row: inflate creates the layout, and bind finds the count and date text
 * views under the LinearLayout root. If either is missing, bind throws a NullPointerException
 * naming the first missing id.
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

public final class DiagItemDiagnoseHistoryDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDate;

  private DiagItemDiagnoseHistoryDayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCount, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagItemDiagnoseHistoryDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the row comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagItemDiagnoseHistoryDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so bind sees the row's own root; a true attachToParent then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.diag_item_diagnose_history_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagItemDiagnoseHistoryDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so the failure path reports the right name. tv_count is
      // checked first, so if both views are missing the message names tv_count.
      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new DiagItemDiagnoseHistoryDayBinding((LinearLayout) rootView, tvCount, tvDate);
    }
    // Only a break reaches here; getResourceName turns the int id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
