/*
 * Holds typed references to a LinearLayout row with a ClearEditText and a title TextView. Callers
 * either inflate the layout through one of the inflate overloads, which then calls bind, or call
 * bind directly on a view they already have. bind checks the edit field first and then the title,
 * and it throws a NullPointerException naming the first one it cannot find.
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

public final class DiagLayoutNormalEditUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText normalEditText;

  @NonNull
  public final TextView titleText;

  private DiagLayoutNormalEditUpBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText normalEditText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.normalEditText = normalEditText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagLayoutNormalEditUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagLayoutNormalEditUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is a separate step so that bind always receives the inflated root; passing true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.diag_layout_normal_edit_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagLayoutNormalEditUpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.normal_editText;
      ClearEditText normalEditText = ViewBindings.findChildViewById(rootView, id);
      if (normalEditText == null) {
        break missingId;
      }

      id = R.id.title_Text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root view is cast to LinearLayout, so a layout whose root has a different type throws
      // ClassCastException here.
      return new DiagLayoutNormalEditUpBinding((LinearLayout) rootView, normalEditText, titleText);
    }
    // Only the failed lookups reach this line, with id left at that lookup; getResourceName turns
    // it into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
