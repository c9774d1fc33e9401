/*
 * Binds diag_dialog_diagnose, a RelativeLayout root holding eleven required children: two
 * ImageViews, two LinearLayouts, a FrameLayout, a ConstraintLayout, two TextViews and three
 * Buttons. inflate creates the tree and passes its root to bind. bind resolves every id in field
 * order and builds the holder only when all are found; otherwise it throws with the name of the
 * first absent id. Fields are final and public, so callers read the views directly and the bound
 * set never changes after construction.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagDialogDiagnoseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnPrint;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivTranslate;

  /**
   * The view under ll_btn_group must be a ConstraintLayout. findChildViewById is generic, so a
   * different class fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final ConstraintLayout llBtnGroup;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button neutralButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView title;

  /**
   * bind has already null-checked all eleven children by the time they arrive here, and it is the
   * only caller because the constructor is private.
   */
  private DiagDialogDiagnoseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnPrint,
      @NonNull LinearLayout content, @NonNull FrameLayout flContent,
      @NonNull ImageView ivTranslate, @NonNull ConstraintLayout llBtnGroup,
      @NonNull LinearLayout llContent, @NonNull TextView message, @NonNull Button negativeButton,
      @NonNull Button neutralButton, @NonNull Button positiveButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnPrint = btnPrint;
    this.content = content;
    this.flContent = flContent;
    this.ivTranslate = ivTranslate;
    this.llBtnGroup = llBtnGroup;
    this.llContent = llContent;
    this.message = message;
    this.negativeButton = negativeButton;
    this.neutralButton = neutralButton;
    this.positiveButton = positiveButton;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagDialogDiagnoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagDialogDiagnoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached from parent so the root still gets parent-based layout params. addView
    // below attaches it only on request, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.diag_dialog_diagnose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagDialogDiagnoseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Order matters only for the message. With negativeButton and title both missing, the checks
    // stop at negativeButton and the later lookups never run.
    missingId: {
      id = R.id.btn_print;
      ImageView btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_translate;
      ImageView ivTranslate = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslate == null) {
        break missingId;
      }

      id = R.id.ll_btn_group;
      ConstraintLayout llBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (llBtnGroup == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The three Button lookups run negative, neutral, positive, so a missing neutralButton is
      // reported only after negativeButton has been found.
      id = R.id.negativeButton;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.neutralButton;
      Button neutralButton = ViewBindings.findChildViewById(rootView, id);
      if (neutralButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes last, so a root of another type fails only after all
      // eleven children were found.
      return new DiagDialogDiagnoseBinding((RelativeLayout) rootView, btnPrint, content, flContent,
          ivTranslate, llBtnGroup, llContent, message, negativeButton, neutralButton,
          positiveButton, title);
    }
    // Resolves the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
