/*
 * Declares the binding type for the shop_soft_list_item row layout and holds final references to
 * its six id'd views: the RelativeLayout rlItem, the ImageView ivHot, and the TextViews
 * versionCode, freeTime, price and tvRenew. A subclass finds these views and passes them in order,
 * and the constructor stores each one once. The static inflate overloads and bind go through
 * ViewDataBinding with R.layout.shop_soft_list_item.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

/**
 * Binding base for R.layout.shop_soft_list_item: one field per view with an id.
 */
public abstract class ShopSoftListItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final ImageView ivHot;

  /**
   * A TextView, not a number; it is set from slot 3, the view with id version_code.
   */
  @NonNull
  public final TextView versionCode;

  @NonNull
  public final TextView freeTime;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView tvRenew;

  /**
   * The parameter order must match slots 1 to 6 in ShopSoftListItemBindingImpl's table, because
   * the subclass passes the views by position.
   */
  protected ShopSoftListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlItem,
      ImageView ivHot,
      TextView versionCode,
      TextView freeTime,
      TextView price,
      TextView tvRenew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlItem = rlItem;
    this.ivHot = ivHot;
    this.versionCode = versionCode;
    this.freeTime = freeTime;
    this.price = price;
    this.tvRenew = tvRenew;
  }

  @NonNull
  public static ShopSoftListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopSoftListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopSoftListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Each inflate overload ends here; component is passed to inflateInternal as given.
    return ViewDataBinding.<ShopSoftListItemBinding>inflateInternal(inflater, R.layout.shop_soft_list_item, root, attachToRoot, component);
  }

  public static ShopSoftListItemBinding bind(@NonNull View view) {
    return (ShopSoftListItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.shop_soft_list_item);
  }
}
