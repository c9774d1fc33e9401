/*
 * Binds the diag_layout_dropdown_edit_left_text layout, whose root is a RelativeLayout, to typed
 * fields for its InputDropdownEditText and title TextView. inflate creates the view tree and
 * delegates to bind. bind requires both children to be found beneath the root before calling the
 * private constructor, and throws with that id's resource name if one is absent. The children
 * carry the same ids as in the other dropdown layouts, so only the root type differs here.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.diagnosebase.view.InputDropdownEditText;
import com.evtavo.tt.diagnosebases.R;

public final class DiagLayoutDropdownEditLeftTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InputDropdownEditText dropdownEditText;

  @NonNull
  public final TextView titleText;

  private DiagLayoutDropdownEditLeftTextBinding(@NonNull RelativeLayout rootView,
      @NonNull InputDropdownEditText dropdownEditText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.dropdownEditText = dropdownEditText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagLayoutDropdownEditLeftTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached, with no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagLayoutDropdownEditLeftTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not into it keeps the layout root as the result. The flag below
    // decides attachment and requires parent to be non-null when true.
    View root = inflater.inflate(R.layout.diag_layout_dropdown_edit_left_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagLayoutDropdownEditLeftTextBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id set to that view's id.
    int id;
    // dropdown_editText is checked first, so if both views are missing the message names it rather
    // than title_Text.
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

      // The cast fails with ClassCastException unless the layout's outermost element is a
      // RelativeLayout.
      return new DiagLayoutDropdownEditLeftTextBinding((RelativeLayout) rootView, dropdownEditText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
