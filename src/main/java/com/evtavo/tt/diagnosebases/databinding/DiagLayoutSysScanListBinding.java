/*
 * Wraps the system-scan list layout, whose root view is itself the RecyclerView. bind therefore
 * searches no children: it casts the root and stores it twice, as both getRoot and
 * rvSystemScanResult. inflate builds the tree from the layout resource and hands the root to bind.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evtavo.tt.diagnosebases.R;

public final class DiagLayoutSysScanListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvSystemScanResult;

  private DiagLayoutSysScanListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvSystemScanResult) {
    this.rootView = rootView;
    this.rvSystemScanResult = rvSystemScanResult;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagLayoutSysScanListBinding bind(@NonNull View rootView) {
    // Casting null would succeed and store null in both fields, so the explicit check stops a
    // binding being built around no view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as the root. Any view bind is given must be a RecyclerView, or the cast
    // throws ClassCastException.
    RecyclerView rvSystemScanResult = (RecyclerView) rootView;

    return new DiagLayoutSysScanListBinding((RecyclerView) rootView, rvSystemScanResult);
  }

  @NonNull
  public static DiagLayoutSysScanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagLayoutSysScanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and bind gets the inflated root, not the parent.
    View root = inflater.inflate(R.layout.diag_layout_sys_scan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
