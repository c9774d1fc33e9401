/*
 * Gives typed access to the views of the loading dialog layout: a RelativeLayout root with a
 * title, a message, an end-diagnosis button and a Lottie animation. Both inflate overloads end in
 * bind. bind looks up each required child in a fixed order and either builds the binding or
 * throws, naming the first id it could not find.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evtavo.tt.diagnosebases.R;

public final class DiagDialogLoadingHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView diagTitle;

  @NonNull
  public final Button endDiagnoseBtn;

  @NonNull
  public final TextView message;

  @NonNull
  public final LottieAnimationView pb;

  /**
   * Private, so instances come only from bind, which has already checked that every field is
   * non-null.
   */
  private DiagDialogLoadingHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView diagTitle, @NonNull Button endDiagnoseBtn, @NonNull TextView message,
      @NonNull LottieAnimationView pb) {
    this.rootView = rootView;
    this.diagTitle = diagTitle;
    this.endDiagnoseBtn = endDiagnoseBtn;
    this.message = message;
    this.pb = pb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagDialogLoadingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagDialogLoadingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only supplies layout params, and attaching is
    // done by hand below. If attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.diag_dialog_loading_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagDialogLoadingHomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing one
    int id;
    // Any break out of this labeled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.diag_title;
      TextView diagTitle = ViewBindings.findChildViewById(rootView, id);
      if (diagTitle == null) {
        break missingId;
      }

      id = R.id.end_diagnose_btn;
      Button endDiagnoseBtn = ViewBindings.findChildViewById(rootView, id);
      if (endDiagnoseBtn == null) {
        break missingId;
      }

      // This is the platform's android.R.id.message, not an id from the module's own R, so the
      // layout must use that platform id.
      id = android.R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.pb;
      LottieAnimationView pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view passed in is not a RelativeLayout.
      return new DiagDialogLoadingHomeBinding((RelativeLayout) rootView, diagTitle, endDiagnoseBtn,
          message, pb);
    }
    // getResourceName turns the numeric id into its resource name, so the message reads as an id
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
