/*
 * Plain view binding for the empty-list hint layout. bind wraps an existing root as a LinearLayout
 * and looks up its tv TextView; there is no dirty state and no rebinding.
 */
package com.belrelix.welderen.df51.service.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belrelix.welderen.df51.service.R;

/**
 * Binds layout_report_empty (the empty-list hint included by the report lists): its root and text.
 */
public final class LayoutReportEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv;

  private LayoutReportEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static LayoutReportEmptyBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout or the cast throws. tv comes from findViewById with no null
    // check, so the layout must contain R.id.tv.
    return new LayoutReportEmptyBinding((LinearLayout) rootView, rootView.findViewById(R.id.tv));
  }
}
