/*
 * Holds the search field, refresh container, list and state container of
 * R.layout.layout_community_block_list as typed, non-null fields, which a subclass constructor
 * fills once. inflate creates the tree from the layout, and bind attaches to a tree that already
 * exists. The overloads without a component argument use DataBindingUtil's default component and
 * forward to the deprecated ones.
 */
package com.evtavo.home_bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.drake.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.evtavo.home_bbs.R;

/**
 * Typed holder for R.layout.layout_community_block_list: the views with ids that its scene reads.
 */
public abstract class LayoutCommunityBlockListBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearchInfo;
  @NonNull
  public final SmartRefreshLayout rlRefresh;
  @NonNull
  public final RecyclerView rvList;
  @NonNull
  public final StateLayout slLayout;

  /**
   * Fields are assigned in parameter order, so a subclass must pass the four views in exactly this
   * order: edit text, refresh layout, recycler view, state layout.
   */
  public LayoutCommunityBlockListBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearchInfo, SmartRefreshLayout rlRefresh, RecyclerView rvList, StateLayout slLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchInfo = etSearchInfo;
    this.rlRefresh = rlRefresh;
    this.rvList = rvList;
    this.slLayout = slLayout;
  }

  @NonNull
  public static LayoutCommunityBlockListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommunityBlockListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates by layout id through data binding rather than plain inflation, so the result is a
    // binding object instead of a bare view.
    return (LayoutCommunityBlockListBinding)inflateInternal(inflater, R.layout.layout_community_block_list, root, attachToRoot, component);
  }

  public static LayoutCommunityBlockListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommunityBlockListBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCommunityBlockListBinding)bind(component, view, R.layout.layout_community_block_list);
  }
}
