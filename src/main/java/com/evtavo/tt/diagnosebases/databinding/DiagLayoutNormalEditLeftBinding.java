/*
 * Wraps an inflated LinearLayout row made of a ClearEditText and a title TextView, and exposes
 * both as typed fields. The inflate overloads build the view and pass it to bind, which finds each
 * child once by id. If either child is absent, bind throws with that child's resource name instead
 * of returning a binding with a null field.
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

public final class DiagLayoutNormalEditLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText normalEditText;

  @NonNull
  public final TextView titleText;

  private DiagLayoutNormalEditLeftBinding(@NonNull LinearLayout rootView,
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
  public static DiagLayoutNormalEditLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagLayoutNormalEditLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached and is added to the parent only on request; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.diag_layout_normal_edit_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagLayoutNormalEditLeftBinding bind(@NonNull View rootView) {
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

      // Both children were found at this point; the root must itself be a LinearLayout, or the
      // cast throws.
      return new DiagLayoutNormalEditLeftBinding((LinearLayout) rootView, normalEditText,
          titleText);
    }
    // id still holds the lookup that failed: normal_editText if the edit field is absent,
    // otherwise title_Text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
