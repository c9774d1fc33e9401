/*
 * Holds typed references to the three buttons of the report-logo popup dialog layout and to its
 * root LinearLayout. inflate creates the tree from the layout resource and hands the root to bind.
 * bind looks up each button id below the root in a fixed order and throws, naming the first one it
 * cannot find. popLine is not searched for, because it is the root itself, so popLine and getRoot
 * return the same object.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagLayoutReportLogoPopupDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button popBtnCamera;

  @NonNull
  public final Button popBtnCancel;

  @NonNull
  public final Button popBtnLocalImage;

  @NonNull
  public final LinearLayout popLine;

  private DiagLayoutReportLogoPopupDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button popBtnCamera, @NonNull Button popBtnCancel, @NonNull Button popBtnLocalImage,
      @NonNull LinearLayout popLine) {
    this.rootView = rootView;
    this.popBtnCamera = popBtnCamera;
    this.popBtnCancel = popBtnCancel;
    this.popBtnLocalImage = popBtnLocalImage;
    this.popLine = popLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The buttons are checked camera, cancel, local image. If pop_btnCancel is absent, for example,
   * the message names pop_btnCancel and pop_btnLocalImage is never searched.
   */
  @NonNull
  public static DiagLayoutReportLogoPopupDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pop_btnCamera;
      Button popBtnCamera = ViewBindings.findChildViewById(rootView, id);
      if (popBtnCamera == null) {
        break missingId;
      }

      id = R.id.pop_btnCancel;
      Button popBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (popBtnCancel == null) {
        break missingId;
      }

      id = R.id.pop_btnLocalImage;
      Button popBtnLocalImage = ViewBindings.findChildViewById(rootView, id);
      if (popBtnLocalImage == null) {
        break missingId;
      }

      // No lookup is needed because the root view is this layout. The cast throws
      // ClassCastException if bind is given a root that is not a LinearLayout.
      LinearLayout popLine = (LinearLayout) rootView;

      return new DiagLayoutReportLogoPopupDialogBinding((LinearLayout) rootView, popBtnCamera,
          popBtnCancel, popBtnLocalImage, popLine);
    }
    // Reached only through a break, with id holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DiagLayoutReportLogoPopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagLayoutReportLogoPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below, so bind always receives the inflated root and not the
    // parent.
    View root = inflater.inflate(R.layout.diag_layout_report_logo_popup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
