/*
 * Wraps the diag_item_table_row layout, whose root is itself a CustomTableRow with no child views
 * bound, so the binding exposes only that root.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtavo.diagnosebase.view.table.row.CustomTableRow;
import com.evtavo.tt.diagnosebases.R;

public final class DiagItemTableRowBinding implements ViewBinding {
  @NonNull
  private final CustomTableRow rootView;

  private DiagItemTableRowBinding(@NonNull CustomTableRow rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CustomTableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagItemTableRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagItemTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.diag_item_table_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagItemTableRowBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView. There are no child ids to
    // verify, and the following cast throws ClassCastException if the view is not a
    // CustomTableRow.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DiagItemTableRowBinding((CustomTableRow) rootView);
  }
}
