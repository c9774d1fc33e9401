/*
 * Wraps a layout whose root is itself a RecyclerView, so the binding holds one view under two
 * names. Both inflate overloads end in bind, which rejects null and casts the root, so getRoot and
 * recyclerView return the same object.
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

public final class DiagLayoutAdasHealthReportBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private DiagLayoutAdasHealthReportBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagLayoutAdasHealthReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagLayoutAdasHealthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false defers attaching;
    // when attachToParent is true, parent must be non-null because the root is added to it by
    // hand.
    View root = inflater.inflate(R.layout.diag_layout_adas_health_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagLayoutAdasHealthReportBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new DiagLayoutAdasHealthReportBinding((RecyclerView) rootView, recyclerView);
  }
}
