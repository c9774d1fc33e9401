/*
 * Binds the diag_item_system_status_sub layout, a RelativeLayout row with an error-code text and a
 * system text, to typed fields. inflate creates the view and defers to bind, which looks up both
 * children and throws if either is absent.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagItemSystemStatusSubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvErrorCode;

  @NonNull
  public final TextView tvSystem;

  private DiagItemSystemStatusSubBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvErrorCode, @NonNull TextView tvSystem) {
    this.rootView = rootView;
    this.tvErrorCode = tvErrorCode;
    this.tvSystem = tvSystem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagItemSystemStatusSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagItemSystemStatusSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding by hand keeps root as the inflated row rather than the
    // parent; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.diag_item_system_status_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagItemSystemStatusSubBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tv_error_code, then tv_system, and id keeps the current one so that a missing
    // view is reported by its own name. For example, if only tv_system is absent, the message
    // names tv_system.
    missingId: {
      id = R.id.tv_error_code;
      TextView tvErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCode == null) {
        break missingId;
      }

      id = R.id.tv_system;
      TextView tvSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvSystem == null) {
        break missingId;
      }

      return new DiagItemSystemStatusSubBinding((RelativeLayout) rootView, tvErrorCode, tvSystem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
