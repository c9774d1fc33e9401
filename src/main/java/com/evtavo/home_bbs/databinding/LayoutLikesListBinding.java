/*
 * Exposes the four views with ids from layout_likes_list as public final fields, and offers static
 * inflate and bind entry points that return this abstract type. The constructor only stores views
 * that a subclass has already found. Both inflate overloads end in inflateInternal with
 * R.layout.layout_likes_list, and both bind overloads end in ViewDataBinding's bind with the same
 * layout, so callers never name a concrete subclass.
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
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.evtavo.home_bbs.R;

/**
 * Typed holder for R.layout.layout_likes_list: the views with ids that its scene reads.
 */
public abstract class LayoutLikesListBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearchInfo;
  @NonNull
  public final RelativeLayout rlSearch;
  @NonNull
  public final RecyclerView rv;
  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * A subclass calls this with views it found in the inflated tree. The count goes up to
   * ViewDataBinding unchanged.
   */
  public LayoutLikesListBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearchInfo, RelativeLayout rlSearch, RecyclerView rv, SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchInfo = etSearchInfo;
    this.rlSearch = rlSearch;
    this.rv = rv;
    this.srl = srl;
  }

  @NonNull
  public static LayoutLikesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default binding component and delegates to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLikesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (LayoutLikesListBinding)inflateInternal(inflater, R.layout.layout_likes_list, root, attachToRoot, component);
  }

  public static LayoutLikesListBinding bind(@NonNull View view) {
    // Wraps a tree that already exists instead of inflating a new one, again using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLikesListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base which layout the existing view belongs to, and the result is
    // cast to this type.
    return (LayoutLikesListBinding)bind(component, view, R.layout.layout_likes_list);
  }
}
