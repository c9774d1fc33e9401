/*
 * Binds the diag_layout_dropdown_edit_up layout to typed fields for an InputDropdownEditText and a
 * title TextView. inflate builds the tree, and bind resolves both children beneath its
 * LinearLayout root. bind returns a binding only when both are present and otherwise throws with
 * the first missing id's name. The ids, field names and field types match those of the two
 * left-aligned dropdown bindings.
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

import com.evtavo.diagnosebase.view.InputDropdownEditText;
import com.evtavo.tt.diagnosebases.R;

public final class DiagLayoutDropdownEditUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputDropdownEditText dropdownEditText;

  @NonNull
  public final TextView titleText;

  private DiagLayoutDropdownEditUpBinding(@NonNull LinearLayout rootView,
      @NonNull InputDropdownEditText dropdownEditText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.dropdownEditText = dropdownEditText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagLayoutDropdownEditUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagLayoutDropdownEditUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params. addView below attaches the root and needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.diag_layout_dropdown_edit_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagLayoutDropdownEditUpBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id set to that view's id.
    int id;
    // Lookup stops at the first null, so a message naming dropdown_editText says nothing about
    // whether title_Text exists.
    missingId: {
      id = R.id.dropdown_editText;
      InputDropdownEditText dropdownEditText = ViewBindings.findChildViewById(rootView, id);
      if (dropdownEditText == null) {
        break missingId;
      }

      id = R.id.title_Text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout root is another type.
      return new DiagLayoutDropdownEditUpBinding((LinearLayout) rootView, dropdownEditText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
