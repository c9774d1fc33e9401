/*
 * Keeps the horizontal section's title, "more" row and list in final fields, set only by the
 * constructor from the subclass's view lookup. The static methods either inflate the layout or
 * attach to a view already inflated from it. Both shorter inflate forms add the default binding
 * component and call the four-argument form, which passes this layout's id to the library. bind
 * sends the same id, so the library builds the binding that matches the view.
 */
package com.welderen.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welderen.mall.R;

/**
 * Binding base for R.layout.layout_mall_horizontal: one field per view with an id.
 */
public abstract class LayoutMallHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields the binding watches. The implementing
   * class passes 0 because the layout declares no variables.
   */
  protected LayoutMallHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMore,
      RecyclerView rv,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMore = llMore;
    this.rv = rv;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutMallHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component so callers need not pass one. Whether the new tree is
    // attached depends on root and attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMallHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree comes back detached. Any layout params in the
    // root's XML are not applied.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMallHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The single place the layout id is named for inflation. Both shortcut forms end up here.
    return ViewDataBinding.<LayoutMallHorizontalBinding>inflateInternal(inflater, R.layout.layout_mall_horizontal, root, attachToRoot, component);
  }

  public static LayoutMallHorizontalBinding bind(@NonNull View view) {
    // The cast expects the library to return a binding created for this layout id.
    return (LayoutMallHorizontalBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_mall_horizontal);
  }
}
