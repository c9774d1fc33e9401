/*
 * Wraps a view inflated from diag_item_select_car_icon and holds typed references to its download
 * image, three text views and the RelativeLayout root. inflate always inflates without attaching,
 * adds the view to parent itself when asked, and then calls bind. bind looks up each child id in
 * turn and throws as soon as one is absent, so a returned binding always has every field set.
 * viewCarIconBg is not a child lookup: it is the root view itself.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagItemSelectCarIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageDownload;

  @NonNull
  public final TextView tvByCompany;

  @NonNull
  public final TextView tvDiagnosticFor;

  @NonNull
  public final TextView tvPackageId;

  /**
   * This is the same object that getRoot returns, not a separate child.
   */
  @NonNull
  public final RelativeLayout viewCarIconBg;

  private DiagItemSelectCarIconBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageDownload, @NonNull TextView tvByCompany,
      @NonNull TextView tvDiagnosticFor, @NonNull TextView tvPackageId,
      @NonNull RelativeLayout viewCarIconBg) {
    this.rootView = rootView;
    this.imageDownload = imageDownload;
    this.tvByCompany = tvByCompany;
    this.tvDiagnosticFor = tvDiagnosticFor;
    this.tvPackageId = tvPackageId;
    this.viewCarIconBg = viewCarIconBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagItemSelectCarIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagItemSelectCarIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; attachToParent true with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.diag_item_select_car_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagItemSelectCarIconBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so when the block is left early, id names the first
    // view that was not found.
    missingId: {
      id = R.id.image_download;
      ImageView imageDownload = ViewBindings.findChildViewById(rootView, id);
      if (imageDownload == null) {
        break missingId;
      }

      id = R.id.tv_by_company;
      TextView tvByCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvByCompany == null) {
        break missingId;
      }

      id = R.id.tv_diagnostic_for;
      TextView tvDiagnosticFor = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagnosticFor == null) {
        break missingId;
      }

      id = R.id.tv_package_id;
      TextView tvPackageId = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageId == null) {
        break missingId;
      }

      // The root is cast directly, so a root that is not a RelativeLayout throws a
      // ClassCastException here rather than the missing-view error.
      RelativeLayout viewCarIconBg = (RelativeLayout) rootView;

      return new DiagItemSelectCarIconBinding((RelativeLayout) rootView, imageDownload,
          tvByCompany, tvDiagnosticFor, tvPackageId, viewCarIconBg);
    }
    // getResourceName turns the numeric id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
