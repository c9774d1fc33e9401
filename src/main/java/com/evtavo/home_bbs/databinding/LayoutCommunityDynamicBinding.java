/*
 * Gives typed access to the push row, refresh container and newest-items list in
 * R.layout.layout_community_dynamic, and supplies the factory methods that produce a binding for
 * that layout. Portrait and landscape subclasses fill the same three fields, so callers can treat
 * them alike through this type.
 */
package com.evtavo.home_bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.evtavo.home_bbs.R;

/**
 * Typed holder for R.layout.layout_community_dynamic: the views with ids that its scene reads.
 */
public abstract class LayoutCommunityDynamicBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPush;
  @NonNull
  public final SmartRefreshLayout rlRefresh;
  @NonNull
  public final RecyclerView rlvNewest;

  /**
   * Subclasses pass the views in the order LinearLayout, SmartRefreshLayout, RecyclerView, taken
   * from their mapped bindings array.
   */
  public LayoutCommunityDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llPush, SmartRefreshLayout rlRefresh, RecyclerView rlvNewest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPush = llPush;
    this.rlRefresh = rlRefresh;
    this.rlvNewest = rlvNewest;
  }

  @NonNull
  public static LayoutCommunityDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with whatever default component DataBindingUtil holds, which is null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommunityDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (LayoutCommunityDynamicBinding)inflateInternal(inflater, R.layout.layout_community_dynamic, root, attachToRoot, component);
  }

  public static LayoutCommunityDynamicBinding bind(@NonNull View view) {
    // Same delegation, for wrapping an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommunityDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_community_dynamic.
    return (LayoutCommunityDynamicBinding)bind(component, view, R.layout.layout_community_dynamic);
  }
}
