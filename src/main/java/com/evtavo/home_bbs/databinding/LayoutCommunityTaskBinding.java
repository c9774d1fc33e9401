/*
 * Declares the typed binding for layout_community_task, exposing a SmartRefreshLayout and a
 * RecyclerView. The subclass constructor pulls both views from the array the library fills from
 * the view tree and passes them in parameter order, and this constructor stores them in final
 * fields. Each inflate and bind method has a short form that passes the default binding component
 * to a longer form, which casts the library's result for this layout id.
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
 * Typed holder for R.layout.layout_community_task: the views with ids that its scene reads.
 */
public abstract class LayoutCommunityTaskBinding extends ViewDataBinding {
  /**
   * The view with id rl_refresh, taken from array slot 1.
   */
  @NonNull
  public final SmartRefreshLayout rlRefresh;
  /**
   * The view with id rv, taken from slot 2.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * The parameter order matches slots 1 and 2 of the subclass's id map, and the field count is 0
   * because nothing is observed.
   */
  public LayoutCommunityTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout rlRefresh, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlRefresh = rlRefresh;
    this.rv = rv;
  }

  @NonNull
  public static LayoutCommunityTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommunityTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast relies on the library building a subclass of this type for layout_community_task.
    return (LayoutCommunityTaskBinding)inflateInternal(inflater, R.layout.layout_community_task, root, attachToRoot, component);
  }

  public static LayoutCommunityTaskBinding bind(@NonNull View view) {
    // Wraps an already-inflated view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommunityTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root inflated from layout_community_task, since this layout id picks the
    // binding.
    return (LayoutCommunityTaskBinding)bind(component, view, R.layout.layout_community_task);
  }
}
