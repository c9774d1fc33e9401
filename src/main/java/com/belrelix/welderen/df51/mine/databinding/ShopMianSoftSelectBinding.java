/*
 * Declares the binding type for the shop_mian_soft_select layout and exposes its one id'd view,
 * the RadioGroup rgType. The constructor stores that view once. The static inflate overloads and
 * bind reach ViewDataBinding with R.layout.shop_mian_soft_select, using the default component
 * unless a caller passes one.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

/**
 * Binding base for R.layout.shop_mian_soft_select: one field per view with an id.
 */
public abstract class ShopMianSoftSelectBinding extends ViewDataBinding {
  /**
   * Set once from slot 1 of ShopMianSoftSelectBindingImpl's array, which holds the view with id
   * rg_type.
   */
  @NonNull
  public final RadioGroup rgType;

  protected ShopMianSoftSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup rgType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rgType = rgType;
  }

  @NonNull
  public static ShopMianSoftSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component to the deprecated four-argument overload, which does
    // the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopMianSoftSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopMianSoftSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShopMianSoftSelectBinding>inflateInternal(inflater, R.layout.shop_mian_soft_select, root, attachToRoot, component);
  }

  public static ShopMianSoftSelectBinding bind(@NonNull View view) {
    // Finds the binding for an already inflated view and casts it to this type.
    return (ShopMianSoftSelectBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.shop_mian_soft_select);
  }
}
