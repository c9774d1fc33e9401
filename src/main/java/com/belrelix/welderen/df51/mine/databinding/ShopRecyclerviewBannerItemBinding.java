/*
 * Declares the binding type for the shop_recyclerview_banner_item layout, which has no id'd views
 * to expose. Its three inflate overloads funnel into ViewDataBinding.inflateInternal with
 * R.layout.shop_recyclerview_banner_item, and the two shorter ones supply DataBindingUtil's
 * default component. bind returns the binding for a view already inflated from that layout.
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
 * Binding base for R.layout.shop_recyclerview_banner_item: one field per view with an id.
 */
public abstract class ShopRecyclerviewBannerItemBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; the local field count comes from the subclass, which passes
   * 0.
   */
  protected ShopRecyclerviewBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ShopRecyclerviewBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopRecyclerviewBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false leaves the inflated root without a parent.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopRecyclerviewBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShopRecyclerviewBannerItemBinding>inflateInternal(inflater, R.layout.shop_recyclerview_banner_item, root, attachToRoot, component);
  }

  public static ShopRecyclerviewBannerItemBinding bind(@NonNull View view) {
    return (ShopRecyclerviewBannerItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.shop_recyclerview_banner_item);
  }
}
