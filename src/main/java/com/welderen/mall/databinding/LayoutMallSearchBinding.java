/*
 * Gives typed access to the search bar's views: an input field, back and clear icons, and a search
 * label. Each view sits in a final field assigned once by the constructor. The static methods
 * inflate the layout or attach to an existing view of it. The two shorter inflate forms delegate
 * to the four-argument one with the default binding component, and that form names the layout id
 * to the library. bind uses the same id, so it only makes sense on a view inflated from this
 * layout.
 */
package com.welderen.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welderen.mall.R;

/**
 * Binding base for R.layout.layout_mall_search: one field per view with an id.
 */
public abstract class LayoutMallSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearchInfo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final TextView tvSearch;

  /**
   * _localFieldCount tells the library how many observable fields to track. The implementing class
   * supplies 0.
   */
  protected LayoutMallSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearchInfo,
      ImageView ivBack,
      ImageView ivClean,
      TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchInfo = etSearchInfo;
    this.ivBack = ivBack;
    this.ivClean = ivClean;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static LayoutMallSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged. Only the binding component is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMallSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the inflated view is returned detached. The caller must add it
    // to a hierarchy.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMallSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches this call, which ties the binding to layout_mall_search.
    return ViewDataBinding.<LayoutMallSearchBinding>inflateInternal(inflater, R.layout.layout_mall_search, root, attachToRoot, component);
  }

  public static LayoutMallSearchBinding bind(@NonNull View view) {
    // The returned binding is cast to this type. The library selects it by the layout id given
    // here.
    return (LayoutMallSearchBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_mall_search);
  }
}
