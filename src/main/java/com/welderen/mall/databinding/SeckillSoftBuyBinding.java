/*
 * Holds the views of a buy panel with four software slots and a "more" entry. Each slot has a
 * container, an image, a price view and a name text. It offers inflate overloads that create the
 * panel from its layout and a bind method for an existing panel. Each route goes through the
 * library's inflate or bind with this layout id, which returns the subclass that finds all
 * seventeen views by id. The fields run in alphabetical order of their ids, not in slot order, so
 * the four parts of one slot are spread across the list.
 */
package com.welderen.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.evtavo.baisc.widget.PriceTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welderen.mall.R;

/**
 * Binding base for R.layout.seckill_soft_buy: one field per view with an id.
 */
public abstract class SeckillSoftBuyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSoftFour;

  @NonNull
  public final ImageView ivSoftOne;

  @NonNull
  public final ImageView ivSoftThree;

  @NonNull
  public final ImageView ivSoftTwo;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llSoftFour;

  @NonNull
  public final LinearLayout llSoftOne;

  @NonNull
  public final LinearLayout llSoftThree;

  @NonNull
  public final LinearLayout llSoftTwo;

  @NonNull
  public final PriceTextView tvPriceFour;

  @NonNull
  public final PriceTextView tvPriceOne;

  @NonNull
  public final PriceTextView tvPriceThree;

  @NonNull
  public final PriceTextView tvPriceTwo;

  @NonNull
  public final TextView tvSoftFour;

  @NonNull
  public final TextView tvSoftOne;

  @NonNull
  public final TextView tvSoftThree;

  @NonNull
  public final TextView tvSoftTwo;

  /**
   * The seventeen arguments follow the alphabetical id order used by the subclass's slots 1 to 17.
   * Swapping two arguments of the same view type would still compile but would put the wrong view
   * in a field.
   */
  protected SeckillSoftBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSoftFour,
      ImageView ivSoftOne,
      ImageView ivSoftThree,
      ImageView ivSoftTwo,
      LinearLayout llMore,
      LinearLayout llSoftFour,
      LinearLayout llSoftOne,
      LinearLayout llSoftThree,
      LinearLayout llSoftTwo,
      PriceTextView tvPriceFour,
      PriceTextView tvPriceOne,
      PriceTextView tvPriceThree,
      PriceTextView tvPriceTwo,
      TextView tvSoftFour,
      TextView tvSoftOne,
      TextView tvSoftThree,
      TextView tvSoftTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSoftFour = ivSoftFour;
    this.ivSoftOne = ivSoftOne;
    this.ivSoftThree = ivSoftThree;
    this.ivSoftTwo = ivSoftTwo;
    this.llMore = llMore;
    this.llSoftFour = llSoftFour;
    this.llSoftOne = llSoftOne;
    this.llSoftThree = llSoftThree;
    this.llSoftTwo = llSoftTwo;
    this.tvPriceFour = tvPriceFour;
    this.tvPriceOne = tvPriceOne;
    this.tvPriceThree = tvPriceThree;
    this.tvPriceTwo = tvPriceTwo;
    this.tvSoftFour = tvSoftFour;
    this.tvSoftOne = tvSoftOne;
    this.tvSoftThree = tvSoftThree;
    this.tvSoftTwo = tvSoftTwo;
  }

  @NonNull
  public static SeckillSoftBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. The panel is attached to root only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SeckillSoftBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached panel that has no parent.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SeckillSoftBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with this layout id. A null component is allowed.
    return ViewDataBinding.<SeckillSoftBuyBinding>inflateInternal(inflater, R.layout.seckill_soft_buy, root, attachToRoot, component);
  }

  public static SeckillSoftBuyBinding bind(@NonNull View view) {
    // Needs a view inflated from this layout, because the result is cast to this binding type.
    return (SeckillSoftBuyBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.seckill_soft_buy);
  }
}
