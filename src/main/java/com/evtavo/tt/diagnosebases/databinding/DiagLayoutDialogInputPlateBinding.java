/*
 * Gives typed access to the eight views of the diag_layout_dialog_input_plate layout. Both inflate
 * overloads build the view tree from that layout and pass its root to bind. bind looks up each
 * required child by id beneath the root and calls the private constructor only when all of them
 * are found. A missing child stops binding with an exception naming it, so a returned binding
 * never holds a null field. getRoot hands back the FrameLayout at the top of the tree.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.diagnosebase.view.spinner.editspinner.EditSpinner;
import com.evtavo.diagnosebase.view.widgets.CustomKeyboardView;
import com.evtavo.tt.diagnosebases.R;

public final class DiagLayoutDialogInputPlateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final TextView diagTitle;

  @NonNull
  public final EditSpinner editSpinner;

  @NonNull
  public final ImageView imageScanPlate;

  @NonNull
  public final CustomKeyboardView keyboardView;

  @NonNull
  public final LinearLayout llBtnGroup;

  @NonNull
  public final ScrollView viewInputKeyboard;

  private DiagLayoutDialogInputPlateBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonConfirm, @NonNull TextView diagTitle,
      @NonNull EditSpinner editSpinner, @NonNull ImageView imageScanPlate,
      @NonNull CustomKeyboardView keyboardView, @NonNull LinearLayout llBtnGroup,
      @NonNull ScrollView viewInputKeyboard) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.diagTitle = diagTitle;
    this.editSpinner = editSpinner;
    this.imageScanPlate = imageScanPlate;
    this.keyboardView = keyboardView;
    this.llBtnGroup = llBtnGroup;
    this.viewInputKeyboard = viewInputKeyboard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagLayoutDialogInputPlateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a container;
    // the caller must place it in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagLayoutDialogInputPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can create layout params that suit it.
    // Passing false keeps the returned view the layout's own root instead of the parent, which
    // bind requires.
    View root = inflater.inflate(R.layout.diag_layout_dialog_input_plate, parent, false);
    // Because attaching is done by hand here, parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagLayoutDialogInputPlateBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id set to that view's id.
    int id;
    // Lookups run in the order below and stop at the first gap, so if both diag_title and
    // keyboard_view are absent, the error names only diag_title.
    missingId: {
      id = R.id.button_cancel;
      // findChildViewById searches beneath rootView, not rootView itself. Its generic result is
      // cast to Button at this assignment, so a view with this id but another class throws
      // ClassCastException rather than reaching the missing-view path.
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_confirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.diag_title;
      TextView diagTitle = ViewBindings.findChildViewById(rootView, id);
      if (diagTitle == null) {
        break missingId;
      }

      id = R.id.editSpinner;
      EditSpinner editSpinner = ViewBindings.findChildViewById(rootView, id);
      if (editSpinner == null) {
        break missingId;
      }

      id = R.id.image_scan_plate;
      ImageView imageScanPlate = ViewBindings.findChildViewById(rootView, id);
      if (imageScanPlate == null) {
        break missingId;
      }

      id = R.id.keyboard_view;
      CustomKeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.ll_btn_group;
      LinearLayout llBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (llBtnGroup == null) {
        break missingId;
      }

      id = R.id.view_input_keyboard;
      ScrollView viewInputKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (viewInputKeyboard == null) {
        break missingId;
      }

      // The cast assumes the layout's outermost element is a FrameLayout; any other root type
      // fails here with ClassCastException.
      return new DiagLayoutDialogInputPlateBinding((FrameLayout) rootView, buttonCancel,
          buttonConfirm, diagTitle, editSpinner, imageScanPlate, keyboardView, llBtnGroup,
          viewInputKeyboard);
    }
    // Turns the numeric id back into its package:type/name form so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // No null was dereferenced here; NullPointerException is only the type thrown, so callers must
    // read the message to learn which view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
