/*
 * Holds typed references to the views of the product list layout and the static methods that
 * create or attach such a binding. Every bind and inflate overload ends in one of the deprecated
 * variants that take a component. Those variants pass R.layout.layout_product_list to the base
 * class's bind or inflateInternal and cast the result to this type. The overloads without a
 * component supply DataBindingUtil's default component. A concrete subclass fills the final fields
 * through the constructor, so callers can read views directly instead of looking them up by id.
 */
package com.welderen.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welderen.mall.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class LayoutProductListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPriceDown;

  @NonNull
  public final ImageView ivPriceUp;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final RelativeLayout rlPrice;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvClassify;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvComprehensive;

  @NonNull
  public final TextView tvNewProduct;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSalesVolume;

  /**
   * The subclass passes views in this exact parameter order, and each final field is assigned once
   * here. Several parameters share a type, such as the two ImageViews for the price arrows, so
   * swapping them would compile but would bind the wrong view.
   */
  public LayoutProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPriceDown, ImageView ivPriceUp, LinearLayout llTitleBar,
      RelativeLayout rlPrice, RecyclerView rv, RecyclerView rvClassify, SmartRefreshLayout srl,
      TextView tvComprehensive, TextView tvNewProduct, TextView tvPrice, TextView tvSalesVolume) {
    // _localFieldCount tells the base class how many observable local fields it tracks. The
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPriceDown = ivPriceDown;
    this.ivPriceUp = ivPriceUp;
    this.llTitleBar = llTitleBar;
    this.rlPrice = rlPrice;
    this.rv = rv;
    this.rvClassify = rvClassify;
    this.srl = srl;
    this.tvComprehensive = tvComprehensive;
    this.tvNewProduct = tvNewProduct;
    this.tvPrice = tvPrice;
    this.tvSalesVolume = tvSalesVolume;
  }

  /**
   * Use this on a view that was already inflated from layout_product_list. It goes through the
   * deprecated overload using the default component.
   */
  public static LayoutProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutProductListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding registered for
    // R.layout.layout_product_list.
    return (LayoutProductListBinding)bind(component, view, R.layout.layout_product_list);
  }

  @Deprecated
  @NonNull
  public static LayoutProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return (LayoutProductListBinding)inflateInternal(inflater, R.layout.layout_product_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null root and false leaves the view detached and without parent layout
    // parameters until the caller attaches it.
    return (LayoutProductListBinding)inflateInternal(inflater, R.layout.layout_product_list, null, false, component);
  }
}
