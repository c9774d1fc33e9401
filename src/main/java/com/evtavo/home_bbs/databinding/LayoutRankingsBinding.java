/*
 * Gives typed access to the single RecyclerView in layout_rankings. Each static bind and inflate
 * overload passes this layout id to ViewDataBinding, using the default binding component when the
 * caller gives none, and casts the result to this type.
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

import com.evtavo.home_bbs.R;

public abstract class LayoutRankingsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * localFieldCount goes straight to ViewDataBinding; rv is stored once and never reassigned.
   */
  public LayoutRankingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  /**
   * For a tree whose root is already a layout_rankings view.
   */
  public static LayoutRankingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the tree to root; when false, root only supplies layout params.
   */
  @NonNull
  public static LayoutRankingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRankingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutRankingsBinding)bind(component, view, R.layout.layout_rankings);
  }

  @Deprecated
  @NonNull
  public static LayoutRankingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutRankingsBinding)inflateInternal(inflater, R.layout.layout_rankings, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRankingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null root and a false attachToRoot return a detached tree that the caller must add.
   */
  @Deprecated
  @NonNull
  public static LayoutRankingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutRankingsBinding)inflateInternal(inflater, R.layout.layout_rankings, null, false, component);
  }
}
