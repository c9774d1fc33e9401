/*
 * Abstract binding for layout_speed_clock_reportdetail that holds two RecyclerViews, rv1 and rv2,
 * and two text views, time1 and time2, plus factories to inflate or bind that layout. All inflate
 * overloads converge on the four-argument form, which hands the layout id to
 * ViewDataBinding.inflateInternal. A subclass supplies the four views in parameter order after
 * finding them in the inflated tree.
 */
package com.belrelix.welderen.df51.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.service.R;

/**
 * Binding base for R.layout.layout_speed_clock_reportdetail: one field per view with an id.
 */
public abstract class LayoutSpeedClockReportdetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final TextView time1;

  @NonNull
  public final TextView time2;

  /**
   * The order rv1, rv2, time1, time2 matches slots 1 to 4 of the Impl id table, so a reorder here
   * must be made there too.
   */
  protected LayoutSpeedClockReportdetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv1,
      RecyclerView rv2,
      TextView time1,
      TextView time2) {
    // The views are stored after the base constructor runs; the final fields are never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.time1 = time1;
    this.time2 = time2;
  }

  @NonNull
  public static LayoutSpeedClockReportdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component so callers only choose the parent and attachment.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSpeedClockReportdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller adds the returned root to the hierarchy.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSpeedClockReportdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The one path into ViewDataBinding, always with R.layout.layout_speed_clock_reportdetail.
    return ViewDataBinding.<LayoutSpeedClockReportdetailBinding>inflateInternal(inflater, R.layout.layout_speed_clock_reportdetail, root, attachToRoot, component);
  }

  public static LayoutSpeedClockReportdetailBinding bind(@NonNull View view) {
    // Only a root inflated from layout_speed_clock_reportdetail yields a binding that casts to
    // this type.
    return (LayoutSpeedClockReportdetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_speed_clock_reportdetail);
  }
}
