/*
 * Declares typed access to the scene_diagnose_report layout: four of its views held as final
 * fields, plus static factories that either inflate that layout or bind to a root already inflated
 * from it. Each factory without a component argument fetches DataBindingUtil's default component
 * and forwards to the overload that takes one. That overload passes R.layout.scene_diagnose_report
 * to ViewDataBinding.bind or inflateInternal. The concrete subclass finds the views and passes
 * them to the constructor, and this type only stores them.
 */
package com.belrelix.welderen.df51.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belrelix.welderen.df51.service.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class SceneDiagnoseReportBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator indicatorOutsize;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final ViewPager vp;

  /**
   * Stores each view as the subclass hands it over; the fields are final, so they point at the
   * same views for the binding's whole life.
   */
  public SceneDiagnoseReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator indicatorOutsize, RecyclerView rv, SmartRefreshLayout srl, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorOutsize = indicatorOutsize;
    this.rv = rv;
    this.srl = srl;
    this.vp = vp;
  }

  /**
   * The view should be the root inflated from scene_diagnose_report, since the layout id passed
   * along decides which binding type is built for it.
   */
  public static SceneDiagnoseReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SceneDiagnoseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SceneDiagnoseReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SceneDiagnoseReportBinding)bind(component, view, R.layout.scene_diagnose_report);
  }

  @Deprecated
  @NonNull
  public static SceneDiagnoseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SceneDiagnoseReportBinding>inflateInternal(inflater, R.layout.scene_diagnose_report, root, attachToRoot, component);
  }

  @NonNull
  public static SceneDiagnoseReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SceneDiagnoseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached root that gets no layout parameters from any
    // parent.
    return ViewDataBinding.<SceneDiagnoseReportBinding>inflateInternal(inflater, R.layout.scene_diagnose_report, null, false, component);
  }
}
