/*
 * Holds the three child views of the diag_item_edit_text_mulit_input layout, a ClearEditText and
 * two TextViews, together with its LinearLayout root. Inflating and binding go through the same
 * path: inflate builds the tree, and bind checks each required id in turn before it builds the
 * holder. Callers then work with the public final fields and never look views up again.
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

import com.evtavo.diagnosebase.view.ClearEditText;
import com.evtavo.tt.diagnosebases.R;

public final class DiagItemEditTextMulitInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText editMulit;

  @NonNull
  public final TextView editMulitSpinner;

  @NonNull
  public final TextView tvShow;

  /**
   * Private; bind is the only caller, so no field can be null once an instance exists.
   */
  private DiagItemEditTextMulitInputBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText editMulit, @NonNull TextView editMulitSpinner,
      @NonNull TextView tvShow) {
    this.rootView = rootView;
    this.editMulit = editMulit;
    this.editMulitSpinner = editMulitSpinner;
    this.tvShow = tvShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagItemEditTextMulitInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagItemEditTextMulitInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the parent only supplies layout parameters. Adding the view
    // is done below, and only when the flag asks for it.
    View root = inflater.inflate(R.layout.diag_item_edit_text_mulit_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view tree that is already inflated, such as a recycled row. The root must be
   * a LinearLayout for the cast on return to succeed.
   */
  @NonNull
  public static DiagItemEditTextMulitInputBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view id that was not found.
    int id;
    missingId: {
      // Lookups run in the order edit_mulit, edit_mulit_spinner, tv_show. If more than one is
      // absent, the exception names the earliest in that order; for example, with tv_show and
      // edit_mulit both gone it reports edit_mulit.
      id = R.id.edit_mulit;
      ClearEditText editMulit = ViewBindings.findChildViewById(rootView, id);
      if (editMulit == null) {
        break missingId;
      }

      id = R.id.edit_mulit_spinner;
      TextView editMulitSpinner = ViewBindings.findChildViewById(rootView, id);
      if (editMulitSpinner == null) {
        break missingId;
      }

      id = R.id.tv_show;
      TextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      // Reached only after all three lookups have returned non-null views.
      return new DiagItemEditTextMulitInputBinding((LinearLayout) rootView, editMulit,
          editMulitSpinner, tvShow);
    }
    // Converts the failing id into its resource name, so the exception text identifies the view
    // without a manual lookup of the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
