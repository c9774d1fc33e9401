/*
 * Wraps the diag_item_ms_layout_list layout: a RelativeLayout root with an ImageView, ivDelete,
 * and a TextView, tvTintedSpinner. inflate produces the views and passes the root to bind. bind
 * resolves both children by id, delete icon first, and builds the instance only when both exist.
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

public final class DiagItemMsLayoutListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Held as a plain TextView whatever its id suggests, so callers get only TextView methods
   * through this field.
   */
  @NonNull
  public final TextView tvTintedSpinner;

  private DiagItemMsLayoutListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDelete, @NonNull TextView tvTintedSpinner) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvTintedSpinner = tvTintedSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagItemMsLayoutListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagItemMsLayoutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attaching waits until after inflation; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.diag_item_ms_layout_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagItemMsLayoutListBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the exception below with its id.
    int id;
    missingId: {
      id = R.id.iv_delete;
      // Checked before tv_tinted_spinner, so a layout missing both reports iv_delete.
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_tinted_spinner;
      TextView tvTintedSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tvTintedSpinner == null) {
        break missingId;
      }

      return new DiagItemMsLayoutListBinding((RelativeLayout) rootView, ivDelete, tvTintedSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resolved resource name. For example, it names
    // tv_tinted_spinner when only that child is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
