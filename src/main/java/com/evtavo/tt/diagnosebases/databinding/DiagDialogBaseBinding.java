/*
 * Binds diag_dialog_base, whose only bound view is the RelativeLayout root itself. bind therefore
 * performs no child lookups and cannot report a missing id.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtavo.tt.diagnosebases.R;

public final class DiagDialogBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the one cast root for both
   * arguments.
   */
  @NonNull
  public final RelativeLayout dialogContent;

  private DiagDialogBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogContent) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagDialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagDialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.diag_dialog_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagDialogBaseBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast without error and yield a holder whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout dialogContent = (RelativeLayout) rootView;

    return new DiagDialogBaseBinding((RelativeLayout) rootView, dialogContent);
  }
}
