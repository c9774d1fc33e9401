/*
 * Gives typed access to the input field, the square edit text and the title label of the
 * left-variant square edit layout, whose root is a LinearLayout. inflate creates the tree from the
 * layout resource and passes the root to bind. bind resolves the three ids below that root in
 * order and returns a binding only if every one is found. Otherwise it throws, naming the first
 * absent id.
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
import com.evtavo.diagnosebase.view.SquareEditText;
import com.evtavo.tt.diagnosebases.R;

public final class DiagLayoutSquareEditLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText inputEdit;

  @NonNull
  public final SquareEditText squareEditText;

  @NonNull
  public final TextView titleText;

  private DiagLayoutSquareEditLeftBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText inputEdit, @NonNull SquareEditText squareEditText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.inputEdit = inputEdit;
    this.squareEditText = squareEditText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The lookups run inputEdit, square_editText, title_Text, and the first null ends the search.
   * The root is cast to LinearLayout only once all three views exist.
   */
  @NonNull
  public static DiagLayoutSquareEditLeftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inputEdit;
      ClearEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.square_editText;
      SquareEditText squareEditText = ViewBindings.findChildViewById(rootView, id);
      if (squareEditText == null) {
        break missingId;
      }

      id = R.id.title_Text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DiagLayoutSquareEditLeftBinding((LinearLayout) rootView, inputEdit, squareEditText,
          titleText);
    }
    // id still holds the id of the failed lookup, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DiagLayoutSquareEditLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagLayoutSquareEditLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and adding to it is left to the check below.
    View root = inflater.inflate(R.layout.diag_layout_square_edit_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
