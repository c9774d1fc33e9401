/*
 * Binds the selection dialog layout: a LinearLayout root with a message TextView, a RadioGroup and
 * three RadioButtons. inflate always inflates without attaching, optionally adds the root to the
 * parent, then calls bind. bind checks that each child exists, in the order the views are listed,
 * and throws a NullPointerException that names the first missing id.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagDialogSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton btnSelect1;

  @NonNull
  public final RadioButton btnSelect2;

  @NonNull
  public final RadioButton btnSelect3;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvMessage;

  /**
   * Private, so instances come only from bind, and every field is known to be non-null.
   */
  private DiagDialogSelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton btnSelect1, @NonNull RadioButton btnSelect2,
      @NonNull RadioButton btnSelect3, @NonNull RadioGroup radioGroup,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnSelect1 = btnSelect1;
    this.btnSelect2 = btnSelect2;
    this.btnSelect3 = btnSelect3;
    this.radioGroup = radioGroup;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagDialogSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagDialogSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done separately below. Passing
    // attachToParent as true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.diag_dialog_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagDialogSelectItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing one
    int id;
    // Lookups run in this order: the three buttons, then the group, then the message. If several
    // views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.btn_select_1;
      RadioButton btnSelect1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect1 == null) {
        break missingId;
      }

      id = R.id.btn_select_2;
      RadioButton btnSelect2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect2 == null) {
        break missingId;
      }

      id = R.id.btn_select_3;
      RadioButton btnSelect3 = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect3 == null) {
        break missingId;
      }

      // The group is looked up on its own after its buttons, so a missing group is reported under
      // its own id even when all three buttons were found.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DiagDialogSelectItemBinding((LinearLayout) rootView, btnSelect1, btnSelect2,
          btnSelect3, radioGroup, tvMessage);
    }
    // By this point id is the lookup that returned null. It is turned into a resource name for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
