/*
 * Provides static factories for the soft-list layout that inflate it or wrap a view already
 * inflated from it. The binding holds no view fields, so only the root is kept. The short inflate
 * overloads add defaults and call the four-argument one, which passes the layout id to
 * ViewDataBinding.inflateInternal.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

/**
 * Binding base for R.layout.layout_soft_list: one field per view with an id.
 */
public abstract class LayoutSoftListBinding extends ViewDataBinding {
  /**
   * Only the root and field count reach ViewDataBinding.
   */
  protected LayoutSoftListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutSoftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSoftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSoftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSoftListBinding>inflateInternal(inflater, R.layout.layout_soft_list, root, attachToRoot, component);
  }

  public static LayoutSoftListBinding bind(@NonNull View view) {
    // The cast assumes the view came from layout_soft_list.
    return (LayoutSoftListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_soft_list);
  }
}
