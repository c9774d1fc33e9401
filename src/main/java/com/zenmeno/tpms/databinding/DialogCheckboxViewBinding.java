/*
 * Binds the dialog_checkbox_view layout, a ConstraintLayout root with a check box and a text view,
 * to final typed fields. Both inflate overloads inflate without attaching, add the view to the
 * parent only on request, and then call bind. bind returns a binding only if both children are
 * found; otherwise it throws with the name of the missing id.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeno.tpms.R;

public final class DialogCheckboxViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox ivCheck;

  @NonNull
  public final TextView tv;

  private DialogCheckboxViewBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox ivCheck,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckboxViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckboxViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_checkbox_view, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckboxViewBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block reaches the throw below, and id still names the lookup that failed.
    missingId: {
      id = R.id.iv_check;
      CheckBox ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new DialogCheckboxViewBinding((ConstraintLayout) rootView, ivCheck, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing tv makes the message end with the resource name of tv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
