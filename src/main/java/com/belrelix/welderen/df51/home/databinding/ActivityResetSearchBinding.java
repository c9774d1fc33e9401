/*
 * Binds the activity_reset_search layout, which exposes one view, the RecyclerView
 * resetRecyclerView. The inflate and bind overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). They end in ViewDataBinding calls keyed by
 * R.layout.activity_reset_search, which produce the registered subclass.
 */
package com.belrelix.welderen.df51.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.welderen.df51.home.R;

public abstract class ActivityResetSearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView resetRecyclerView;

  public ActivityResetSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView resetRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The list view is the only reference kept; the layout's root is reachable only through
    // getRoot().
    this.resetRecyclerView = resetRecyclerView;
  }

  @NonNull
  public static ActivityResetSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root with attachToRoot false supplies only layout parameters; with true the tree is added to
    // root as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityResetSearchBinding>inflateInternal(inflater, R.layout.activity_reset_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResetSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResetSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root, for example as the activity's
    // content view.
    return ViewDataBinding.<ActivityResetSearchBinding>inflateInternal(inflater, R.layout.activity_reset_search, null, false, component);
  }

  public static ActivityResetSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResetSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call matches the view against this layout id, so the cast holds for a view
    // inflated from it.
    return (ActivityResetSearchBinding)bind(component, view, R.layout.activity_reset_search);
  }
}
