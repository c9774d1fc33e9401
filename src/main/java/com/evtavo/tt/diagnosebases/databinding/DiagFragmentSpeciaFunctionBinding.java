/*
 * Gives the special function page typed access to six views: a LinearLayout, a ProgressBar, a
 * RelativeLayout, a RecyclerView and two TextViews. Entry points without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those hand
 * R.layout.diag_fragment_specia_function to the library, which returns the concrete binding.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtavo.tt.diagnosebases.R;

/**
 * Data-binding base for the special function page. Instances come from the static
 * inflate and bind methods, which all pass R.layout.diag_fragment_specia_function.
 */
public abstract class DiagFragmentSpeciaFunctionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSysCount;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlSysScan;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSysCount;

  /**
   * The argument order matches slots 1 to 6 of the subclass's binding array. tvProgress and
   * tvSysCount share a type, so swapping them would still compile but hold the wrong views.
   */
  public DiagFragmentSpeciaFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llSysCount,
      ProgressBar progressBar,
      RelativeLayout rlSysScan,
      RecyclerView rv,
      TextView tvProgress,
      TextView tvSysCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSysCount = llSysCount;
    this.progressBar = progressBar;
    this.rlSysScan = rlSysScan;
    this.rv = rv;
    this.tvProgress = tvProgress;
    this.tvSysCount = tvSysCount;
  }

  @NonNull
  public static DiagFragmentSpeciaFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This public three-argument form differs from the deprecated overload only in filling in the
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagFragmentSpeciaFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; with false, a non-null root only supplies
    // layout parameters.
    return ViewDataBinding.<DiagFragmentSpeciaFunctionBinding>inflateInternal(inflater, R.layout.diag_fragment_specia_function, root, attachToRoot, component);
  }

  @NonNull
  public static DiagFragmentSpeciaFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagFragmentSpeciaFunctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the tree is returned detached.
    return ViewDataBinding.<DiagFragmentSpeciaFunctionBinding>inflateInternal(inflater, R.layout.diag_fragment_specia_function, null, false, component);
  }

  public static DiagFragmentSpeciaFunctionBinding bind(@NonNull View view) {
    // The view should be the root of a tree inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagFragmentSpeciaFunctionBinding bind(@NonNull View view, @Nullable Object component) {
    return (DiagFragmentSpeciaFunctionBinding)bind(component, view, R.layout.diag_fragment_specia_function);
  }
}
