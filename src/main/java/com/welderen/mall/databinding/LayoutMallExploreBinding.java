/*
 * Typed data-binding entry point for layout_mall_explore with three views: rv, rvHead and the
 * PageRefreshLayout smRl. The protected constructor takes the views the subclass looked up and
 * stores them; the inflate overloads all end in inflateInternal with this layout's id, and bind
 * wraps a view already inflated from it.
 */
package com.welderen.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.drake.brv.PageRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welderen.mall.R;

/**
 * Binding base for R.layout.layout_mall_explore: one field per view with an id.
 */
public abstract class LayoutMallExploreBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvHead;

  @NonNull
  public final PageRefreshLayout smRl;

  /**
   * _localFieldCount is the number of observed fields; the implementation passes 0.
   */
  protected LayoutMallExploreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv,
      RecyclerView rvHead,
      PageRefreshLayout smRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.rvHead = rvHead;
    this.smRl = smRl;
  }

  @NonNull
  public static LayoutMallExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMallExploreBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so the caller must add the root itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMallExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMallExploreBinding>inflateInternal(inflater, R.layout.layout_mall_explore, root, attachToRoot, component);
  }

  public static LayoutMallExploreBinding bind(@NonNull View view) {
    // The cast holds only when the view came from layout_mall_explore.
    return (LayoutMallExploreBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_mall_explore);
  }
}
