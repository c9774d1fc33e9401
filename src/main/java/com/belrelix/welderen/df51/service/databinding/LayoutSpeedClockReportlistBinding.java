/*
 * Abstract binding for layout_speed_clock_reportlist that exposes srl, a SmartRefreshLayout, the
 * rv RecyclerView and reportEmptyView. reportEmptyView is a nested LayoutReportEmptyBinding for
 * the included empty-list hint, not a plain view. The inflate overloads all reach inflateInternal
 * through the four-argument form, and the subclass passes in the views and the nested binding it
 * built from the inflated tree.
 */
package com.belrelix.welderen.df51.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.service.R;

/**
 * Binding base for R.layout.layout_speed_clock_reportlist: one field per view with an id.
 */
public abstract class LayoutSpeedClockReportlistBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Reach the hint's text view through reportEmptyView.tv, and its root through
   * reportEmptyView.getRoot().
   */
  @NonNull
  public final LayoutReportEmptyBinding reportEmptyView;

  @NonNull
  public final RecyclerView rv;

  /**
   * The order srl, reportEmptyView, rv matches slots 1, 2 and 3 of the Impl id table.
   */
  protected LayoutSpeedClockReportlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout srl, LayoutReportEmptyBinding reportEmptyView, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.srl = srl;
    this.reportEmptyView = reportEmptyView;
    this.rv = rv;
  }

  @NonNull
  public static LayoutSpeedClockReportlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSpeedClockReportlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the returned root is not attached.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSpeedClockReportlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with R.layout.layout_speed_clock_reportlist.
    return ViewDataBinding.<LayoutSpeedClockReportlistBinding>inflateInternal(inflater, R.layout.layout_speed_clock_reportlist, root, attachToRoot, component);
  }

  public static LayoutSpeedClockReportlistBinding bind(@NonNull View view) {
    // The view must be the root of layout_speed_clock_reportlist for the cast to this type to
    // work.
    return (LayoutSpeedClockReportlistBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_speed_clock_reportlist);
  }
}
