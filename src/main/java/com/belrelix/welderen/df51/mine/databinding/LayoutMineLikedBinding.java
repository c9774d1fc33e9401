/*
 * Gives typed access to the id-bearing views of the liked-items layout. Static factories return a
 * binding by inflating the layout or by wrapping a view already inflated from it. Each inflate
 * overload fills in defaults and ends in the four-argument form, which hands the layout id to
 * ViewDataBinding.inflateInternal so the concrete subclass can supply the views.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

/**
 * Binding base for R.layout.layout_mine_liked: one field per view with an id.
 */
public abstract class LayoutMineLikedBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvLiked;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * The views arrive already found in the inflated tree; the local field count goes straight to
   * ViewDataBinding, and LayoutMineLikedBindingImpl passes 0.
   */
  protected LayoutMineLikedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvLiked,
      SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLiked = rvLiked;
    this.srl = srl;
  }

  @NonNull
  public static LayoutMineLikedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMineLikedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMineLikedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMineLikedBinding>inflateInternal(inflater, R.layout.layout_mine_liked, root, attachToRoot, component);
  }

  public static LayoutMineLikedBinding bind(@NonNull View view) {
    // The cast assumes the view came from layout_mine_liked; the layout id lets data binding pick
    // the matching binding class.
    return (LayoutMineLikedBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_mine_liked);
  }
}
