/*
 * Binds diag_item_quick_check_print, a FrameLayout holding a status ImageView and a name TextView.
 * inflate creates the tree detached, optionally adds it to the parent, and passes it to bind. bind
 * resolves ivSysStatus and then tvSysName, stopping at the first one that is absent.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagItemQuickCheckPrintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSysStatus;

  @NonNull
  public final TextView tvSysName;

  private DiagItemQuickCheckPrintBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivSysStatus, @NonNull TextView tvSysName) {
    this.rootView = rootView;
    this.ivSysStatus = ivSysStatus;
    this.tvSysName = tvSysName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagItemQuickCheckPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagItemQuickCheckPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so inflate returns the FrameLayout root rather than the parent.
    View root = inflater.inflate(R.layout.diag_item_quick_check_print, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagItemQuickCheckPrintBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Checked first, so if both views are missing the message names iv_sys_status.
      id = R.id.iv_sys_status;
      ImageView ivSysStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSysStatus == null) {
        break missingId;
      }

      id = R.id.tv_sys_name;
      TextView tvSysName = ViewBindings.findChildViewById(rootView, id);
      if (tvSysName == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both lookups succeed.
      return new DiagItemQuickCheckPrintBinding((FrameLayout) rootView, ivSysStatus, tvSysName);
    }
    // id names whichever lookup was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
