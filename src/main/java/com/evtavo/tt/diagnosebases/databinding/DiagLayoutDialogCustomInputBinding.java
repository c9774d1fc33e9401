/*
 * Binds the custom-input dialog layout, whose ScrollView root holds two ClearEditText fields, a
 * message TextView and a keyboard inside a nested ScrollView. inflate hands the inflated root to
 * bind, which resolves five children in order and builds the binding only if all are found;
 * otherwise it throws naming the first missing id.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.diagnosebase.view.ClearEditText;
import com.evtavo.tt.diagnosebases.R;

public final class DiagLayoutDialogCustomInputBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ClearEditText etInput;

  @NonNull
  public final ClearEditText etInputShow;

  @NonNull
  public final KeyboardView keyboardView;

  @NonNull
  public final ScrollView svKeyboard;

  @NonNull
  public final TextView tvMessage;

  private DiagLayoutDialogCustomInputBinding(@NonNull ScrollView rootView,
      @NonNull ClearEditText etInput, @NonNull ClearEditText etInputShow,
      @NonNull KeyboardView keyboardView, @NonNull ScrollView svKeyboard,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.etInputShow = etInputShow;
    this.keyboardView = keyboardView;
    this.svKeyboard = svKeyboard;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagLayoutDialogCustomInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagLayoutDialogCustomInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; when attachToParent is true the root is added
    // afterwards, so parent must be non-null.
    View root = inflater.inflate(R.layout.diag_layout_dialog_custom_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagLayoutDialogCustomInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break jumps past the constructor call to the throw below, carrying the id of the lookup
    // that failed.
    missingId: {
      id = R.id.et_input;
      ClearEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.et_input_show;
      ClearEditText etInputShow = ViewBindings.findChildViewById(rootView, id);
      if (etInputShow == null) {
        break missingId;
      }

      // The found view is assigned as android.inputmethodservice.KeyboardView, so a view of
      // another class under this id fails with ClassCastException.
      id = R.id.keyboard_view;
      KeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so sv_keyboard must be a ScrollView nested
      // inside the root ScrollView, never the root itself.
      id = R.id.sv_keyboard;
      ScrollView svKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (svKeyboard == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new DiagLayoutDialogCustomInputBinding((ScrollView) rootView, etInput, etInputShow,
          keyboardView, svKeyboard, tvMessage);
    }
    // Example: if et_input and et_input_show resolve but keyboard_view does not, id holds
    // R.id.keyboard_view and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
