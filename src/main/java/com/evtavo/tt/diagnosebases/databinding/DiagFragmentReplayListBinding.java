/*
 * Gives the data stream replay list page typed access to three views: a FrameLayout, a
 * PageRefreshLayout and a RecyclerView. The inflate and bind overloads that are not deprecated
 * fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. Those call the
 * library with R.layout.diag_fragment_replay_list.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.drake.brv.PageRefreshLayout;

import com.evtavo.tt.diagnosebases.R;

/**
 * Data-binding base for the data stream replay list page. Instances come from the static
 * inflate and bind methods, which all pass R.layout.diag_fragment_replay_list.
 */
public abstract class DiagFragmentReplayListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rvDataStream;

  /**
   * The argument order matches slots 1, 2 and 3 of the subclass's binding array: flContent, page,
   * then rvDataStream.
   */
  public DiagFragmentReplayListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent,
      PageRefreshLayout page,
      RecyclerView rvDataStream) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.page = page;
    this.rvDataStream = rvDataStream;
  }

  @NonNull
  public static DiagFragmentReplayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagFragmentReplayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; with false, a non-null root only supplies
    // layout parameters.
    return ViewDataBinding.<DiagFragmentReplayListBinding>inflateInternal(inflater, R.layout.diag_fragment_replay_list, root, attachToRoot, component);
  }

  @NonNull
  public static DiagFragmentReplayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagFragmentReplayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the returned tree is detached and has no parent layout parameters.
    return ViewDataBinding.<DiagFragmentReplayListBinding>inflateInternal(inflater, R.layout.diag_fragment_replay_list, null, false, component);
  }

  public static DiagFragmentReplayListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagFragmentReplayListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns a binding for this layout; the view should be the root
    // of a tree inflated from it.
    return (DiagFragmentReplayListBinding)bind(component, view, R.layout.diag_fragment_replay_list);
  }
}
