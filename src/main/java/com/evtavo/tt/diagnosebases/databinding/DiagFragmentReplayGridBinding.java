/*
 * Gives the grid-graph replay page typed access to its ViewPager2. Each public entry point without
 * a component forwards DataBindingUtil.getDefaultComponent() to a deprecated overload that takes
 * one. That overload asks the library to inflate or bind the grid layout, so both paths end in the
 * same library call.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evtavo.tt.diagnosebases.R;

/**
 * Data-binding base for the grid-graph replay page. Instances come from the static
 * inflate and bind methods, which all pass R.layout.diag_fragment_replay_grid.
 */
public abstract class DiagFragmentReplayGridBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * viewPager is the view the subclass found under R.id.view_pager, slot 1 of its binding array.
   */
  public DiagFragmentReplayGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  @NonNull
  public static DiagFragmentReplayGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false leaves it detached and uses a
    // non-null root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagFragmentReplayGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiagFragmentReplayGridBinding>inflateInternal(inflater, R.layout.diag_fragment_replay_grid, root, attachToRoot, component);
  }

  @NonNull
  public static DiagFragmentReplayGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagFragmentReplayGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the result has no parent and no parent layout parameters.
    return ViewDataBinding.<DiagFragmentReplayGridBinding>inflateInternal(inflater, R.layout.diag_fragment_replay_grid, null, false, component);
  }

  public static DiagFragmentReplayGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagFragmentReplayGridBinding bind(@NonNull View view, @Nullable Object component) {
    return (DiagFragmentReplayGridBinding)bind(component, view, R.layout.diag_fragment_replay_grid);
  }
}
