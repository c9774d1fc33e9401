/*
 * Gives typed access to an InputDropdownEditText and a title TextView in the
 * diag_layout_dropdown_edit_left_layout layout. inflate builds the tree from that layout, and bind
 * looks up both children beneath its root. bind constructs the binding only if both exist and
 * otherwise throws with the missing id's name. getRoot returns the LinearLayout at the top of the
 * tree.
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

public final class DiagLayoutDropdownEditLeftLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputDropdownEditText dropdownEditText;

  @NonNull
  public final TextView titleText;

  private DiagLayoutDropdownEditLeftLayoutBinding(@NonNull LinearLayout rootView,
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
  public static DiagLayoutDropdownEditLeftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagLayoutDropdownEditLeftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching is done by hand below and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.diag_layout_dropdown_edit_left_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagLayoutDropdownEditLeftLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id set to that view's id.
    int id;
    // The same two ids are looked up in the other dropdown layouts. A missing-view message
    // therefore names the id but not which of those layouts lacked it.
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

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new DiagLayoutDropdownEditLeftLayoutBinding((LinearLayout) rootView, dropdownEditText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
