/*
 * Declares the typed binding for layout_tab_follow: a RecyclerView list inside a
 * SmartRefreshLayout, both reachable as fields. Static inflate creates the view tree, and bind
 * wraps an existing one. The one-argument forms supply the default component to the deprecated
 * overloads.
 */
package com.evtavo.home_bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.evtavo.home_bbs.R;

/**
 * Typed holder for R.layout.layout_tab_follow: the views with ids that its scene reads.
 */
public abstract class LayoutTabFollowBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;
  @NonNull
  public final SmartRefreshLayout smRl;

  /**
   * The generated subclass supplies the two views from its lookup; _localFieldCount is 0 for this
   * layout.
   */
  public LayoutTabFollowBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv, SmartRefreshLayout smRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.smRl = smRl;
  }

  @NonNull
  public static LayoutTabFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTabFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The inflater parses R.layout.layout_tab_follow, and the library returns the binding created
    // for it.
    return (LayoutTabFollowBinding)inflateInternal(inflater, R.layout.layout_tab_follow, root, attachToRoot, component);
  }

  public static LayoutTabFollowBinding bind(@NonNull View view) {
    // The view must be the root of a layout_tab_follow tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTabFollowBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTabFollowBinding)bind(component, view, R.layout.layout_tab_follow);
  }
}
