/*
 * Typed data-binding entry point for layout_mall_for_title with two text views, tvMore and
 * tvTitle, set once in the protected constructor from what the implementation found. The inflate
 * overloads all end in inflateInternal with this layout's id; bind wraps a view already inflated
 * from it.
 */
package com.welderen.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welderen.mall.R;

/**
 * Binding base for R.layout.layout_mall_for_title: one field per view with an id.
 */
public abstract class LayoutMallForTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  protected LayoutMallForTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMore,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutMallForTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMallForTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller places the root.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMallForTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMallForTitleBinding>inflateInternal(inflater, R.layout.layout_mall_for_title, root, attachToRoot, component);
  }

  public static LayoutMallForTitleBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from layout_mall_for_title.
    return (LayoutMallForTitleBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_mall_for_title);
  }
}
