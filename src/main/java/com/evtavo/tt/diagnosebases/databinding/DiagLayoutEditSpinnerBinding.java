/*
 * Gives typed access to an AppCompatImageView and an EditText inside the diag_layout_edit_spinner
 * layout. inflate builds the tree from that layout, and bind looks up both children beneath its
 * root. bind constructs the binding only when both are found; a missing child raises an exception
 * naming its id. getRoot returns the FrameLayout enclosing them.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagLayoutEditSpinnerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView editSpinnerArrow;

  @NonNull
  public final EditText editSpinnerEdit;

  private DiagLayoutEditSpinnerBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView editSpinnerArrow, @NonNull EditText editSpinnerEdit) {
    this.rootView = rootView;
    this.editSpinnerArrow = editSpinnerArrow;
    this.editSpinnerEdit = editSpinnerEdit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagLayoutEditSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagLayoutEditSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only. Attachment happens next and requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.diag_layout_edit_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagLayoutEditSpinnerBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id set to that view's id.
    int id;
    // edit_spinner_arrow is checked first, so if both views are missing the message names it and
    // edit_spinner_edit goes unreported.
    missingId: {
      id = R.id.edit_spinner_arrow;
      // The generic lookup is cast to AppCompatImageView at this assignment, so a view with this
      // id but another class throws ClassCastException.
      AppCompatImageView editSpinnerArrow = ViewBindings.findChildViewById(rootView, id);
      if (editSpinnerArrow == null) {
        break missingId;
      }

      id = R.id.edit_spinner_edit;
      EditText editSpinnerEdit = ViewBindings.findChildViewById(rootView, id);
      if (editSpinnerEdit == null) {
        break missingId;
      }

      // The cast assumes the layout's outermost element is a FrameLayout and throws
      // ClassCastException otherwise.
      return new DiagLayoutEditSpinnerBinding((FrameLayout) rootView, editSpinnerArrow,
          editSpinnerEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
