/*
 * Gives typed access to the seven views of the diag_layout_dialog_input_vin layout, including two
 * plain View fields and a SpecialKeyboardView. inflate produces the tree from that layout, and
 * bind resolves every required child under the root before the private constructor stores them.
 * All fields are therefore non-null once an instance exists. If any lookup fails, nothing is built
 * and an exception names the absent view; getRoot returns the LinearLayout heading the tree.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.diagnosebase.view.spinner.editspinner.EditSpinner;
import com.evtavo.diagnosebase.view.widgets.SpecialKeyboardView;
import com.evtavo.tt.diagnosebases.R;

public final class DiagLayoutDialogInputVinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditSpinner etVinInput;

  @NonNull
  public final ImageView ivExitDiagnose;

  @NonNull
  public final SpecialKeyboardView specialKeyBoard;

  @NonNull
  public final TextView subMessage;

  @NonNull
  public final View viewCharacterBg;

  @NonNull
  public final ScrollView viewInputKeyboard;

  @NonNull
  public final View viewNumberBg;

  private DiagLayoutDialogInputVinBinding(@NonNull LinearLayout rootView,
      @NonNull EditSpinner etVinInput, @NonNull ImageView ivExitDiagnose,
      @NonNull SpecialKeyboardView specialKeyBoard, @NonNull TextView subMessage,
      @NonNull View viewCharacterBg, @NonNull ScrollView viewInputKeyboard,
      @NonNull View viewNumberBg) {
    this.rootView = rootView;
    this.etVinInput = etVinInput;
    this.ivExitDiagnose = ivExitDiagnose;
    this.specialKeyBoard = specialKeyBoard;
    this.subMessage = subMessage;
    this.viewCharacterBg = viewCharacterBg;
    this.viewInputKeyboard = viewInputKeyboard;
    this.viewNumberBg = viewNumberBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagLayoutDialogInputVinBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; no container supplies layout params for its root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagLayoutDialogInputVinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not into it yields layout params that suit the parent while
    // still returning the layout root that bind casts.
    View root = inflater.inflate(R.layout.diag_layout_dialog_input_vin, parent, false);
    // addView is called on parent directly, so a true flag with a null parent throws before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagLayoutDialogInputVinBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id set to that view's id.
    int id;
    // Each check breaks out as soon as one view is null, so later views are never looked up. If
    // special_key_board and view_number_bg are both absent, only special_key_board is reported.
    missingId: {
      id = R.id.et_vin_input;
      EditSpinner etVinInput = ViewBindings.findChildViewById(rootView, id);
      if (etVinInput == null) {
        break missingId;
      }

      id = R.id.iv_exit_diagnose;
      ImageView ivExitDiagnose = ViewBindings.findChildViewById(rootView, id);
      if (ivExitDiagnose == null) {
        break missingId;
      }

      id = R.id.special_key_board;
      SpecialKeyboardView specialKeyBoard = ViewBindings.findChildViewById(rootView, id);
      if (specialKeyBoard == null) {
        break missingId;
      }

      id = R.id.sub_message;
      TextView subMessage = ViewBindings.findChildViewById(rootView, id);
      if (subMessage == null) {
        break missingId;
      }

      id = R.id.view_character_bg;
      // Typed only as View, so a view of any class carrying this id satisfies the lookup.
      View viewCharacterBg = ViewBindings.findChildViewById(rootView, id);
      if (viewCharacterBg == null) {
        break missingId;
      }

      id = R.id.view_input_keyboard;
      ScrollView viewInputKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (viewInputKeyboard == null) {
        break missingId;
      }

      id = R.id.view_number_bg;
      View viewNumberBg = ViewBindings.findChildViewById(rootView, id);
      if (viewNumberBg == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; a different root type
      // throws ClassCastException here.
      return new DiagLayoutDialogInputVinBinding((LinearLayout) rootView, etVinInput,
          ivExitDiagnose, specialKeyBoard, subMessage, viewCharacterBg, viewInputKeyboard,
          viewNumberBg);
    }
    // getResourceName gives the full package:type/name string for the last id tried, which is the
    // one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
