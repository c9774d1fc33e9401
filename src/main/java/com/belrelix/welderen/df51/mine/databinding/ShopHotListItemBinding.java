/*
 * Declares the typed view holder for the shop_hot_list_item layout: a Banner, five LinearLayouts
 * and four TextViews, each held in a public final field. The static inflate overloads create a
 * tree from R.layout.shop_hot_list_item and the bind overloads wrap an existing one. The variants
 * without a component argument supply DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated variants, which reach ViewDataBinding.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;
import com.youth.banner.Banner;

/**
 * Callers use these fields and factories, while a subclass supplies the id-to-slot mapping for the
 * layout.
 */
public abstract class ShopHotListItemBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout llHotListMore;

  @NonNull
  public final LinearLayout llHotListOne;

  @NonNull
  public final LinearLayout llHotListThree;

  @NonNull
  public final LinearLayout llHotListTow;

  @NonNull
  public final LinearLayout llRevUp;

  @NonNull
  public final TextView tvHotListOne;

  @NonNull
  public final TextView tvHotListThree;

  @NonNull
  public final TextView tvHotListTow;

  @NonNull
  public final TextView tvRevTitle;

  /**
   * Parameters are in alphabetical field order, so a subclass must cast each slot into the
   * matching position; the Banner parameter must receive a com.youth.banner.Banner.
   */
  public ShopHotListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, LinearLayout llHotListMore, LinearLayout llHotListOne,
      LinearLayout llHotListThree, LinearLayout llHotListTow, LinearLayout llRevUp,
      TextView tvHotListOne, TextView tvHotListThree, TextView tvHotListTow, TextView tvRevTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.llHotListMore = llHotListMore;
    this.llHotListOne = llHotListOne;
    this.llHotListThree = llHotListThree;
    this.llHotListTow = llHotListTow;
    this.llRevUp = llRevUp;
    this.tvHotListOne = tvHotListOne;
    this.tvHotListThree = tvHotListThree;
    this.tvHotListTow = tvHotListTow;
    this.tvRevTitle = tvRevTitle;
  }

  /**
   * attachToRoot true makes LayoutInflater add the inflated tree to root; root may be null only
   * when attachToRoot is false.
   */
  @NonNull
  public static ShopHotListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopHotListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopHotListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is given the layout id, so the binding it returns is the one registered for
    // shop_hot_list_item.
    return ViewDataBinding.<ShopHotListItemBinding>inflateInternal(inflater, R.layout.shop_hot_list_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ShopHotListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with no parent and no attachment.
    return ViewDataBinding.<ShopHotListItemBinding>inflateInternal(inflater, R.layout.shop_hot_list_item, null, false, component);
  }

  public static ShopHotListItemBinding bind(@NonNull View view) {
    // The view must be the root of an inflated shop_hot_list_item tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopHotListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout id, whose binding subclasses this
    // type.
    return (ShopHotListItemBinding)bind(component, view, R.layout.shop_hot_list_item);
  }
}
