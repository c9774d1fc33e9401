/*
 * Holds typed references to the seventeen id-tagged views of R.layout.thinkstore_soft_buy and
 * inflates or attaches bindings for that layout through the androidx data-binding runtime. Apart
 * from llMore, the views come in four groups named One to Four. Each group has a LinearLayout, an
 * ImageView and two TextViews, one with the tvSoft prefix and one with tvPrice. The three inflate
 * overloads all reach the four-argument one, which passes the layout id to
 * ViewDataBinding.inflateInternal. The protected constructor receives every view from
 * ThinkstoreSoftBuyBindingImpl and stores it in a final field.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

/**
 * Binding base for R.layout.thinkstore_soft_buy: one field per view with an id.
 */
public abstract class ThinkstoreSoftBuyBinding extends ViewDataBinding {
  /**
   * The only view outside the One to Four groups.
   */
  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llSoftOne;

  @NonNull
  public final LinearLayout llSoftTwo;

  @NonNull
  public final LinearLayout llSoftThree;

  @NonNull
  public final LinearLayout llSoftFour;

  @NonNull
  public final ImageView ivSoftOne;

  @NonNull
  public final ImageView ivSoftTwo;

  @NonNull
  public final ImageView ivSoftThree;

  @NonNull
  public final ImageView ivSoftFour;

  @NonNull
  public final TextView tvSoftOne;

  @NonNull
  public final TextView tvSoftTwo;

  @NonNull
  public final TextView tvSoftThree;

  @NonNull
  public final TextView tvSoftFour;

  @NonNull
  public final TextView tvPriceOne;

  @NonNull
  public final TextView tvPriceTwo;

  @NonNull
  public final TextView tvPriceThree;

  @NonNull
  public final TextView tvPriceFour;

  /**
   * Parameter order must match the slot order ThinkstoreSoftBuyBindingImpl uses. Within one type,
   * a swap compiles but wires a view to the wrong field. For example, swapping tvSoftOne and
   * tvPriceOne would put each text where the other is expected.
   */
  protected ThinkstoreSoftBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMore,
      LinearLayout llSoftOne,
      LinearLayout llSoftTwo,
      LinearLayout llSoftThree,
      LinearLayout llSoftFour,
      ImageView ivSoftOne,
      ImageView ivSoftTwo,
      ImageView ivSoftThree,
      ImageView ivSoftFour,
      TextView tvSoftOne,
      TextView tvSoftTwo,
      TextView tvSoftThree,
      TextView tvSoftFour,
      TextView tvPriceOne,
      TextView tvPriceTwo,
      TextView tvPriceThree,
      TextView tvPriceFour) {
    // The local field count comes from the subclass. It is 0 there, since this layout observes no
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.llMore = llMore;
    this.llSoftOne = llSoftOne;
    this.llSoftTwo = llSoftTwo;
    this.llSoftThree = llSoftThree;
    this.llSoftFour = llSoftFour;
    this.ivSoftOne = ivSoftOne;
    this.ivSoftTwo = ivSoftTwo;
    this.ivSoftThree = ivSoftThree;
    this.ivSoftFour = ivSoftFour;
    this.tvSoftOne = tvSoftOne;
    this.tvSoftTwo = tvSoftTwo;
    this.tvSoftThree = tvSoftThree;
    this.tvSoftFour = tvSoftFour;
    this.tvPriceOne = tvPriceOne;
    this.tvPriceTwo = tvPriceTwo;
    this.tvPriceThree = tvPriceThree;
    this.tvPriceFour = tvPriceFour;
  }

  @NonNull
  public static ThinkstoreSoftBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ThinkstoreSoftBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the caller must attach the returned root itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThinkstoreSoftBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated, yet both other overloads route through it with the default component.
    return ViewDataBinding.<ThinkstoreSoftBuyBinding>inflateInternal(inflater, R.layout.thinkstore_soft_buy, root, attachToRoot, component);
  }

  public static ThinkstoreSoftBuyBinding bind(@NonNull View view) {
    // The runtime returns the binding registered for this layout id. The cast throws
    // ClassCastException if that binding has another type.
    return (ThinkstoreSoftBuyBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.thinkstore_soft_buy);
  }
}
