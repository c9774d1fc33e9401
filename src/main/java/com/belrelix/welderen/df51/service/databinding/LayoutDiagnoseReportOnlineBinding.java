/*
 * Binding base for R.layout.layout_diagnose_report_online. It exposes the layout's two id-tagged
 * views: rv, a RecyclerView, and srl, a SmartRefreshLayout. Creating a binding goes through the
 * four-argument inflate, which passes the layout id to ViewDataBinding.inflateInternal. bind
 * attaches to a view that was inflated elsewhere. ItemImHeadBinding-style subclasses are not
 * involved; the views are supplied by LayoutDiagnoseReportOnlineBindingImpl to the protected
 * constructor.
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
 * Binding base for R.layout.layout_diagnose_report_online: one field per view with an id.
 */
public abstract class LayoutDiagnoseReportOnlineBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * The order rv then srl must match the slots the subclass reads from its bindings array.
   */
  protected LayoutDiagnoseReportOnlineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv,
      SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.srl = srl;
  }

  @NonNull
  public static LayoutDiagnoseReportOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDiagnoseReportOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the returned root must be added to a view
    // tree by the caller.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDiagnoseReportOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Deprecated, though both other overloads still route through it with the default component.
    return ViewDataBinding.<LayoutDiagnoseReportOnlineBinding>inflateInternal(inflater, R.layout.layout_diagnose_report_online, root, attachToRoot, component);
  }

  public static LayoutDiagnoseReportOnlineBinding bind(@NonNull View view) {
    // Throws ClassCastException if the runtime's binding for this layout id is of another type.
    return (LayoutDiagnoseReportOnlineBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_diagnose_report_online);
  }
}
