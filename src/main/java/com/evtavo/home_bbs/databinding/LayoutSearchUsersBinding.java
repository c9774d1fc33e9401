/*
 * Holds the single RecyclerView with an id in layout_search_users, and supplies inflate and bind
 * factories that return this type. The overloads without a component take DataBindingUtil's
 * default component and pass it to the deprecated overloads. Those call the ViewDataBinding
 * helpers with R.layout.layout_search_users.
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
 * Typed holder for R.layout.layout_search_users: the views with ids that its scene reads.
 */
public abstract class LayoutSearchUsersBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * The subclass passes the RecyclerView it found, which is stored as given.
   */
  public LayoutSearchUsersBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static LayoutSearchUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (LayoutSearchUsersBinding)inflateInternal(inflater, R.layout.layout_search_users, root, attachToRoot, component);
  }

  public static LayoutSearchUsersBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchUsersBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id identifies which layout the given view's tree came from.
    return (LayoutSearchUsersBinding)bind(component, view, R.layout.layout_search_users);
  }
}
