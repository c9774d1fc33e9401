/*
 * Binds the dialog layout for setting a maximum and a minimum value. Its LinearLayout root holds
 * two EditTexts, maximum first and then minimum. inflate inflates without attaching, adds the root
 * to the parent only on request, and passes it to bind. bind returns a binding with both fields
 * non-null or throws, naming the missing id.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagDialogSettingMaxMinValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editSetMaxValue;

  @NonNull
  public final EditText editSetMinValue;

  private DiagDialogSettingMaxMinValueBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editSetMaxValue, @NonNull EditText editSetMinValue) {
    this.rootView = rootView;
    this.editSetMaxValue = editSetMaxValue;
    this.editSetMinValue = editSetMinValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagDialogSettingMaxMinValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagDialogSettingMaxMinValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.diag_dialog_setting_max_min_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagDialogSettingMaxMinValueBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing one
    int id;
    // The maximum field is checked before the minimum, so if both are missing the error names the
    // maximum's id.
    missingId: {
      id = R.id.edit_setMaxValue;
      EditText editSetMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (editSetMaxValue == null) {
        break missingId;
      }

      id = R.id.edit_setMinValue;
      EditText editSetMinValue = ViewBindings.findChildViewById(rootView, id);
      if (editSetMinValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DiagDialogSettingMaxMinValueBinding((LinearLayout) rootView, editSetMaxValue,
          editSetMinValue);
    }
    // id holds whichever lookup returned null. Its resource name becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
