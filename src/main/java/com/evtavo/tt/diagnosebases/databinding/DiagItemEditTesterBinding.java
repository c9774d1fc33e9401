/*
 * Builds the view holder for the diag_item_edit_tester layout, which has an image view iv_clean
 * and a text view tv_tester under a LinearLayout root. Both inflate overloads end in bind, so
 * every instance comes from the same lookups, and a missing id fails at once instead of leaving a
 * null field.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagItemEditTesterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClean;

  @NonNull
  public final TextView tvTester;

  /**
   * Private, so callers can only get an instance from bind, after both child lookups have
   * succeeded.
   */
  private DiagItemEditTesterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivClean, @NonNull TextView tvTester) {
    this.rootView = rootView;
    this.ivClean = ivClean;
    this.tvTester = tvTester;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagItemEditTesterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagItemEditTesterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is left to the next step, so only attachToParent decides whether the view ends up
    // in the parent.
    View root = inflater.inflate(R.layout.diag_item_edit_tester, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagItemEditTesterBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view id that was not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below. The return
    // inside it runs only when both views are found.
    missingId: {
      id = R.id.iv_clean;
      AppCompatImageView ivClean = ViewBindings.findChildViewById(rootView, id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.tv_tester;
      TextView tvTester = ViewBindings.findChildViewById(rootView, id);
      if (tvTester == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws a ClassCastException even
      // though both children were found.
      return new DiagItemEditTesterBinding((LinearLayout) rootView, ivClean, tvTester);
    }
    // getResourceName turns the numeric id into its full name, such as package:id/tv_tester, so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
