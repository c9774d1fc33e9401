/*
 * Binds the diag_layout_adas_calibration_function layout, a FrameLayout holding two RecyclerViews
 * referred to as the parent and child lists. inflate builds the view and hands it to bind, which
 * finds both lists beneath the root and either returns a binding with both set or throws naming
 * the missing id. No adapters or layout managers are set here; callers configure the lists through
 * the public fields.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagLayoutAdasCalibrationFunctionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView childRecyclerView;

  @NonNull
  public final RecyclerView parentRecyclerView;

  private DiagLayoutAdasCalibrationFunctionBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView childRecyclerView, @NonNull RecyclerView parentRecyclerView) {
    this.rootView = rootView;
    this.childRecyclerView = childRecyclerView;
    this.parentRecyclerView = parentRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagLayoutAdasCalibrationFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagLayoutAdasCalibrationFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the FrameLayout itself, which bind requires. Attaching
    // is then done by addView when requested, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.diag_layout_adas_calibration_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagLayoutAdasCalibrationFunctionBinding bind(@NonNull View rootView) {
    int id;
    // child_recyclerView is checked first, so if both lists are absent the message names
    // child_recyclerView.
    missingId: {
      id = R.id.child_recyclerView;
      RecyclerView childRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (childRecyclerView == null) {
        break missingId;
      }

      id = R.id.parent_recyclerView;
      RecyclerView parentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (parentRecyclerView == null) {
        break missingId;
      }

      return new DiagLayoutAdasCalibrationFunctionBinding((FrameLayout) rootView, childRecyclerView,
          parentRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
