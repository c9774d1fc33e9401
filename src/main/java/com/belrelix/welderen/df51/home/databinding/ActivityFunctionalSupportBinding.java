/*
 * Holds typed references to the nine id-bearing views of the activity_functional_support layout:
 * two LinearLayouts, a RecyclerView inside a SmartRefreshLayout, and five TextViews. Static
 * factories either inflate that layout or bind to a view already inflated from it. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads, and those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_functional_support. That call is how the caller receives the concrete subclass
 * registered for this layout.
 */
package com.belrelix.welderen.df51.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.welderen.df51.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityFunctionalSupportBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llFunction;

  @NonNull
  public final LinearLayout llSystem;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The refresh layout and the RecyclerView are separate fields, so pull-to-refresh handling and
   * list content are set up on two different objects.
   */
  @NonNull
  public final SmartRefreshLayout refreshlayout;

  @NonNull
  public final TextView tvAllModel;

  @NonNull
  public final TextView tvDiagnose;

  @NonNull
  public final TextView tvFunction;

  @NonNull
  public final TextView tvSnName;

  @NonNull
  public final TextView tvSystem;

  public ActivityFunctionalSupportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llFunction, LinearLayout llSystem,
      RecyclerView recyclerView, SmartRefreshLayout refreshlayout, TextView tvAllModel,
      TextView tvDiagnose, TextView tvFunction, TextView tvSnName, TextView tvSystem) {
    // Passing the field count up lets the base class size its change listeners before any field is
    // assigned; the subclass supplies 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.llFunction = llFunction;
    this.llSystem = llSystem;
    this.recyclerView = recyclerView;
    this.refreshlayout = refreshlayout;
    this.tvAllModel = tvAllModel;
    this.tvDiagnose = tvDiagnose;
    this.tvFunction = tvFunction;
    this.tvSnName = tvSnName;
    this.tvSystem = tvSystem;
  }

  @NonNull
  public static ActivityFunctionalSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root immediately; when false, root
    // only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFunctionalSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFunctionalSupportBinding>inflateInternal(inflater, R.layout.activity_functional_support, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFunctionalSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFunctionalSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload never attaches, so the returned root must be added to a container by the
    // caller, or set as the activity's content view.
    return ViewDataBinding.<ActivityFunctionalSupportBinding>inflateInternal(inflater, R.layout.activity_functional_support, null, false, component);
  }

  public static ActivityFunctionalSupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFunctionalSupportBinding bind(@NonNull View view, @Nullable Object component) {
    // The base call matches the view against R.layout.activity_functional_support, which is why
    // the cast to this type holds for a root inflated from that layout.
    return (ActivityFunctionalSupportBinding)bind(component, view, R.layout.activity_functional_support);
  }
}
