/*
 * Wraps the diag_popup_topology_dtc layout, a ConstraintLayout root holding an enter button, a
 * RecyclerView, a count label and a title. bind looks up the four views one at a time and builds
 * the binding only if all of them are found; otherwise it reports the first missing id.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagPopupTopologyDtcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDtcCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private DiagPopupTopologyDtcBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnEnter,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDtcCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.recyclerView = recyclerView;
    this.tvDtcCount = tvDtcCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagPopupTopologyDtcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagPopupTopologyDtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added manually, so bind always sees the layout root. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.diag_popup_topology_dtc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagPopupTopologyDtcBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so after a break id names the view that failed. Views
    // are checked in the order btn_enter, recyclerView, tv_dtc_count, tv_title, and only the first
    // missing one is reported.
    missingId: {
      id = R.id.btn_enter;
      Button btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_dtc_count;
      TextView tvDtcCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDtcCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DiagPopupTopologyDtcBinding((ConstraintLayout) rootView, btnEnter, recyclerView,
          tvDtcCount, tvTitle);
    }
    // The message is the fixed prefix followed by the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
