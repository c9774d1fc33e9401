/*
 * Holds the seven views of a software list row: the name, version, price, free time and renew
 * texts, a hot-mark image and the row container. It offers inflate overloads that build the row
 * from its layout and a bind method for an existing row. Each route goes through the library's
 * inflate or bind with this layout id, which returns the subclass that looks the views up and
 * writes the name from its state variable.
 */
package com.welderen.mall.databinding;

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

import com.welderen.mall.R;

/**
 * Binding base for R.layout.mall_soft_list_item: one field per view with an id.
 */
public abstract class MallSoftListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView freeTime;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvRenew;

  @NonNull
  public final TextView versionCode;

  /**
   * The arguments follow the alphabetical order of the ids, and the subclass passes its array
   * slots 1 to 7 in that same order.
   */
  protected MallSoftListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView freeTime,
      ImageView ivHot,
      TextView name,
      TextView price,
      RelativeLayout rlItem,
      TextView tvRenew,
      TextView versionCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.freeTime = freeTime;
    this.ivHot = ivHot;
    this.name = name;
    this.price = price;
    this.rlItem = rlItem;
    this.tvRenew = tvRenew;
    this.versionCode = versionCode;
  }

  @NonNull
  public static MallSoftListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. Attaching depends on attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MallSoftListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, so no parent layout parameters are applied.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MallSoftListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with this layout id. A null component is accepted.
    return ViewDataBinding.<MallSoftListItemBinding>inflateInternal(inflater, R.layout.mall_soft_list_item, root, attachToRoot, component);
  }

  public static MallSoftListItemBinding bind(@NonNull View view) {
    // The view must come from this layout for the cast to hold.
    return (MallSoftListItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mall_soft_list_item);
  }
}
