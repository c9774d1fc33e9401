/*
 * Holds one final field per view of the community layout and offers static factories that either
 * inflate the layout or wrap a view already inflated. The two shorter inflate overloads pass the
 * default component to the four-argument form, which hands the layout id to inflateInternal. bind
 * does the same for an existing view. A subclass sets every field once, through the constructor,
 * with views already cast to these types.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.drake.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

/**
 * Binding base for R.layout.layout_mine_community: one field per view with an id.
 */
public abstract class LayoutMineCommunityBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearchInfo;

  @NonNull
  public final SmartRefreshLayout rlRefresh;

  @NonNull
  public final RecyclerView rvCommunity;

  @NonNull
  public final RecyclerView rvRecommended;

  @NonNull
  public final StateLayout slLayoutCommunity;

  @NonNull
  public final TextView tvRecommended;

  /**
   * Parameters are positional. rvCommunity and rvRecommended share a type, so swapping them at the
   * call site still compiles but wires each field to the other list.
   */
  protected LayoutMineCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearchInfo,
      SmartRefreshLayout rlRefresh,
      RecyclerView rvCommunity,
      RecyclerView rvRecommended,
      StateLayout slLayoutCommunity,
      TextView tvRecommended) {
    // _localFieldCount is how many observable objects the binding watches; the subclass shown
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchInfo = etSearchInfo;
    this.rlRefresh = rlRefresh;
    this.rvCommunity = rvCommunity;
    this.rvRecommended = rvRecommended;
    this.slLayoutCommunity = slLayoutCommunity;
    this.tvRecommended = tvRecommended;
  }

  @NonNull
  public static LayoutMineCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMineCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached view. With no parent to build them,
    // the XML root's layout params are not applied.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMineCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMineCommunityBinding>inflateInternal(inflater, R.layout.layout_mine_community, root, attachToRoot, component);
  }

  public static LayoutMineCommunityBinding bind(@NonNull View view) {
    // The cast holds only if the binding built for this view is of this layout's type.
    return (LayoutMineCommunityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_mine_community);
  }
}
