/*
 * Exposes seven views of the follow layout as final typed fields: a search box, a refresh layout,
 * two lists, two state layouts and a text view. Static inflate overloads and bind resolve the
 * binding by this layout's id with the default component. A subclass fills each field once,
 * through the constructor, with views already cast.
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
 * Binding base for R.layout.layout_mine_follow: one field per view with an id.
 */
public abstract class LayoutMineFollowBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearchInfo;

  @NonNull
  public final SmartRefreshLayout rlRefresh;

  @NonNull
  public final RecyclerView rvFollowing;

  @NonNull
  public final RecyclerView rvFollowing1;

  @NonNull
  public final StateLayout slLayout;

  @NonNull
  public final StateLayout slLayoutFollowing;

  @NonNull
  public final TextView tvRecommendedText;

  /**
   * Two RecyclerView and two StateLayout parameters sit next to each other. Swapping rvFollowing
   * with rvFollowing1, or slLayout with slLayoutFollowing, compiles but binds each field to the
   * other view.
   */
  protected LayoutMineFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearchInfo,
      SmartRefreshLayout rlRefresh,
      RecyclerView rvFollowing,
      RecyclerView rvFollowing1,
      StateLayout slLayout,
      StateLayout slLayoutFollowing,
      TextView tvRecommendedText) {
    // The base class is set up before any field; the subclass passes 0 observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchInfo = etSearchInfo;
    this.rlRefresh = rlRefresh;
    this.rvFollowing = rvFollowing;
    this.rvFollowing1 = rvFollowing1;
    this.slLayout = slLayout;
    this.slLayoutFollowing = slLayoutFollowing;
    this.tvRecommendedText = tvRecommendedText;
  }

  @NonNull
  public static LayoutMineFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMineFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false yields a detached root without XML layout params.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMineFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Explicit-component form. The shorter overloads supply the default component and reach this
    // call.
    return ViewDataBinding.<LayoutMineFollowBinding>inflateInternal(inflater, R.layout.layout_mine_follow, root, attachToRoot, component);
  }

  public static LayoutMineFollowBinding bind(@NonNull View view) {
    // The cast holds only when the view's layout maps to this binding type.
    return (LayoutMineFollowBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_mine_follow);
  }
}
