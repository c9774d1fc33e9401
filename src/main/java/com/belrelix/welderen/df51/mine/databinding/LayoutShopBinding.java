/*
 * Exposes the shop layout's app bar, banner, toolbar image, the inputVin field, input icon, list
 * and refresh container as final typed fields. Static factories produce a binding by inflating the
 * layout or by wrapping a view already inflated from it. The inflate overloads without a component
 * add the default one and reach the four-argument form, which passes R.layout.layout_shop to
 * ViewDataBinding.inflateInternal so the concrete subclass built there can cast and supply the
 * seven views.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

/**
 * Binding base for R.layout.layout_shop: one field per view with an id.
 */
public abstract class LayoutShopBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ibtnToolbarLeft;

  @NonNull
  public final AutoCompleteTextView inputVin;

  @NonNull
  public final ImageView ivInput;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smRl;

  /**
   * The seven views come in the order of slots 1 to 7; swapping two of the same type, such as the
   * two ImageViews, would compile but bind the wrong views.
   */
  protected LayoutShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar,
      Banner banner,
      ImageView ibtnToolbarLeft,
      AutoCompleteTextView inputVin,
      ImageView ivInput,
      RecyclerView rv,
      SmartRefreshLayout smRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.banner = banner;
    this.ibtnToolbarLeft = ibtnToolbarLeft;
    this.inputVin = inputVin;
    this.ivInput = ivInput;
    this.rv = rv;
    this.smRl = smRl;
  }

  @NonNull
  public static LayoutShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached tree with no parent.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutShopBinding>inflateInternal(inflater, R.layout.layout_shop, root, attachToRoot, component);
  }

  public static LayoutShopBinding bind(@NonNull View view) {
    // Valid only for a view inflated from layout_shop.
    return (LayoutShopBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_shop);
  }
}
