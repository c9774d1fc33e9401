/*
 * Binds the active function fragment layout: a LinearLayout root holding one
 * ActiviteFunctionTable. inflate inflates without attaching, attaches by hand if asked, and
 * returns the result of bind. bind fails with a named NullPointerException if the table is
 * missing.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.diagnosebase.view.table.ActiviteFunctionTable;
import com.evtavo.tt.diagnosebases.R;

public final class DiagFragmentActiveFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActiviteFunctionTable table;

  private DiagFragmentActiveFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull ActiviteFunctionTable table) {
    this.rootView = rootView;
    this.table = table;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagFragmentActiveFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagFragmentActiveFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.diag_fragment_active_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagFragmentActiveFunctionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing one
    int id;
    missingId: {
      // The only lookup; a null result jumps to the throw below.
      id = R.id.table;
      ActiviteFunctionTable table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DiagFragmentActiveFunctionBinding((LinearLayout) rootView, table);
    }
    // The error text carries the resource name of the table id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
