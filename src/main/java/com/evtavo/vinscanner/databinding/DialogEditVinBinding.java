/*
 * Gives typed access to the views of the dialog_edit_vin layout: two buttons, an edit text, an
 * image and a title. inflate creates the view tree and passes its root to bind. bind finds each
 * child by ID and returns a binding whose final fields always hold non-null views. If any lookup
 * fails, no binding is made and a NullPointerException names the failing ID.
 */
package com.evtavo.vinscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.vinscanner.R;

public final class DialogEditVinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final AppCompatEditText etVin;

  @NonNull
  public final AppCompatImageView imgPreview;

  @NonNull
  public final TextView tvTitle;

  private DialogEditVinBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull AppCompatEditText etVin,
      @NonNull AppCompatImageView imgPreview, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etVin = etVin;
    this.imgPreview = imgPreview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditVinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditVinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the dialog's own root, with parent only supplying
    // layout params. The addView below does the attaching when asked, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_vin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditVinBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    // The lookups run in order btn_cancel, btn_confirm, et_vin, img_preview, tv_title. The first
    // null ends the block early, leaving id at that view's ID for the error message. Reaching the
    // return means all five were found.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_vin;
      AppCompatEditText etVin = ViewBindings.findChildViewById(rootView, id);
      if (etVin == null) {
        break missingId;
      }

      id = R.id.img_preview;
      AppCompatImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogEditVinBinding((ConstraintLayout) rootView, btnCancel, btnConfirm, etVin,
          imgPreview, tvTitle);
    }
    // Only the first missing ID is reported, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
