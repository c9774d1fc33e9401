/*
 * Gives binding access to the banner's bottom item layout, which has no views with ids, so the
 * only view reachable through the binding is its root. The static inflate overloads add the
 * default binding component and pass this layout's id to the library. bind wraps a view already
 * inflated from the same layout.
 */
package com.welderen.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welderen.mall.R;

/**
 * Binding base for R.layout.mall_banner_bottom_item: one field per view with an id.
 */
public abstract class MallBannerBottomItemBinding extends ViewDataBinding {
  /**
   * No view fields to assign. Only the component, root and observable field count go to the
   * superclass.
   */
  protected MallBannerBottomItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MallBannerBottomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default binding component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MallBannerBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the item is returned detached, and the root's XML layout params are
    // not applied.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MallBannerBottomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here with the layout id mall_banner_bottom_item.
    return ViewDataBinding.<MallBannerBottomItemBinding>inflateInternal(inflater, R.layout.mall_banner_bottom_item, root, attachToRoot, component);
  }

  public static MallBannerBottomItemBinding bind(@NonNull View view) {
    // The cast relies on the library returning the binding created for this layout id.
    return (MallBannerBottomItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mall_banner_bottom_item);
  }
}
