/*
 * Binds the diag_layout_mulit_input_dialog layout and holds its LinearLayout root and one nested
 * LinearLayout found by the group_input id. Both inflate overloads end in bind, which resolves
 * group_input once and fails fast if it is absent.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagLayoutMulitInputDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout groupInput;

  private DiagLayoutMulitInputDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout groupInput) {
    this.rootView = rootView;
    this.groupInput = groupInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagLayoutMulitInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagLayoutMulitInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView does the attaching, so a null parent
    // with attachToParent true fails there.
    View root = inflater.inflate(R.layout.diag_layout_mulit_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagLayoutMulitInputDialogBinding bind(@NonNull View rootView) {
    int id;
    // With one required id, the labeled block exits either by returning the binding or by breaking
    // with id still set to group_input. getResourceName then turns that id into a readable name
    // for the message.
    missingId: {
      id = R.id.group_input;
      LinearLayout groupInput = ViewBindings.findChildViewById(rootView, id);
      if (groupInput == null) {
        break missingId;
      }

      return new DiagLayoutMulitInputDialogBinding((LinearLayout) rootView, groupInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
