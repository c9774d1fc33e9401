/*
 * Holds the single Banner view of the banner list-item layout and offers two ways to reach it. The
 * inflate overloads build a new view tree from the layout, and bind attaches to a tree that
 * already exists. Both routes end in the library's own inflate or bind with this layout id. The
 * library then returns the concrete subclass that looks up the view and fills the field.
 */
package com.welderen.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.youth.banner.Banner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welderen.mall.R;

/**
 * Binding base for R.layout.mall_recyclerview_banner_item: one field per view with an id.
 */
public abstract class MallRecyclerviewBannerItemBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  protected MallRecyclerviewBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  @NonNull
  public static MallRecyclerviewBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Picks the default binding component. The new tree joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MallRecyclerviewBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout parameters are not resolved and nothing is
    // attached.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MallRecyclerviewBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here. A null component is allowed.
    return ViewDataBinding.<MallRecyclerviewBannerItemBinding>inflateInternal(inflater, R.layout.mall_recyclerview_banner_item, root, attachToRoot, component);
  }

  public static MallRecyclerviewBannerItemBinding bind(@NonNull View view) {
    // The view has to come from this same layout, because the result is cast to this binding type.
    return (MallRecyclerviewBannerItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mall_recyclerview_banner_item);
  }
}
