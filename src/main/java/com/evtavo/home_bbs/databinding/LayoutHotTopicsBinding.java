/*
 * Exposes the one RecyclerView of the hot-topics layout as a final field. Static entry points
 * either inflate that layout or attach to a view already inflated from it. Both paths end in
 * library code that builds the concrete binding.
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

/**
 * Typed holder for R.layout.layout_hot_topics: the views with ids that its scene reads.
 */
public abstract class LayoutHotTopicsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * Keeps rv as given. The concrete binding passes the view found under R.id.rv.
   */
  public LayoutHotTopicsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static LayoutHotTopicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHotTopicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (LayoutHotTopicsBinding)inflateInternal(inflater, R.layout.layout_hot_topics, root, attachToRoot, component);
  }

  public static LayoutHotTopicsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHotTopicsBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on the view's layout tag to pick the implementation, so the view must be the root of
    // a layout_hot_topics tree.
    return (LayoutHotTopicsBinding)bind(component, view, R.layout.layout_hot_topics);
  }
}
