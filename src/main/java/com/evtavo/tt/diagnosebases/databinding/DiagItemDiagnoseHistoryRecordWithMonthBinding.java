/*
 * Wraps the history record row that carries a month heading, holding only the LinearLayout root
 * and its date text view. bind looks the date view up once and throws a NullPointerException
 * naming tv_date if it is absent.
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

public final class DiagItemDiagnoseHistoryRecordWithMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  private DiagItemDiagnoseHistoryRecordWithMonthBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagItemDiagnoseHistoryRecordWithMonthBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the returned row is unattached and its root layout parameters are not
    // applied by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagItemDiagnoseHistoryRecordWithMonthBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.diag_item_diagnose_history_record_with_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagItemDiagnoseHistoryRecordWithMonthBinding bind(@NonNull View rootView) {
    // With a single required view no labeled block is needed, and the id is used directly in the
    // failure message.
    TextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tv_date);
    if (tvDate == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_date);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast fails if the root is not a LinearLayout.
    return new DiagItemDiagnoseHistoryRecordWithMonthBinding((LinearLayout) rootView, tvDate);
  }
}
