package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

/**
 * Binding base for R.layout.shop_mian_soft_select: one field per view with an id.
 */
public abstract class ShopMianSoftSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ibtnToolbarLeft;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final ImageView ivActivity;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final ImageView ivInput;

  @NonNull
  public final ImageView ivSoftFour;

  @NonNull
  public final ImageView ivSoftOne;

  @NonNull
  public final ImageView ivSoftThree;

  @NonNull
  public final ImageView ivSoftTwo;

  @NonNull
  public final ImageView ivTcode;

  @NonNull
  public final LinearLayout llDeviceList;

  @NonNull
  public final LinearLayout llFca;

  @NonNull
  public final LinearLayout llHotListMore;

  @NonNull
  public final LinearLayout llHotListOne;

  @NonNull
  public final LinearLayout llHotListThree;

  @NonNull
  public final LinearLayout llHotListTow;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llPoint;

  @NonNull
  public final LinearLayout llResetList;

  @NonNull
  public final LinearLayout llRevUp;

  @NonNull
  public final LinearLayout llSoftFour;

  @NonNull
  public final LinearLayout llSoftOne;

  @NonNull
  public final LinearLayout llSoftThree;

  @NonNull
  public final LinearLayout llSoftTwo;

  @NonNull
  public final LinearLayout llSoftwareList;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final RelativeLayout rlActivity;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final RelativeLayout rlTcode;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smRl;

  @NonNull
  public final TextView tvHotListOne;

  @NonNull
  public final TextView tvHotListThree;

  @NonNull
  public final TextView tvHotListTow;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvPriceFour;

  @NonNull
  public final TextView tvPriceOne;

  @NonNull
  public final TextView tvPriceThree;

  @NonNull
  public final TextView tvPriceTwo;

  @NonNull
  public final TextView tvRenew;

  @NonNull
  public final TextView tvSoftFour;

  @NonNull
  public final TextView tvSoftOne;

  @NonNull
  public final TextView tvSoftThree;

  @NonNull
  public final TextView tvSoftTwo;

  protected ShopMianSoftSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ibtnToolbarLeft,
      ImageView imgView,
      ImageView ivActivity,
      ImageView ivHot,
      ImageView ivInput,
      ImageView ivSoftFour,
      ImageView ivSoftOne,
      ImageView ivSoftThree,
      ImageView ivSoftTwo,
      ImageView ivTcode,
      LinearLayout llDeviceList,
      LinearLayout llFca,
      LinearLayout llHotListMore,
      LinearLayout llHotListOne,
      LinearLayout llHotListThree,
      LinearLayout llHotListTow,
      LinearLayout llMore,
      LinearLayout llPoint,
      LinearLayout llResetList,
      LinearLayout llRevUp,
      LinearLayout llSoftFour,
      LinearLayout llSoftOne,
      LinearLayout llSoftThree,
      LinearLayout llSoftTwo,
      LinearLayout llSoftwareList,
      RadioGroup rgType,
      RelativeLayout rlActivity,
      RelativeLayout rlItem,
      RelativeLayout rlTcode,
      RecyclerView rv,
      SmartRefreshLayout smRl,
      TextView tvHotListOne,
      TextView tvHotListThree,
      TextView tvHotListTow,
      TextView tvOne,
      TextView tvPriceFour,
      TextView tvPriceOne,
      TextView tvPriceThree,
      TextView tvPriceTwo,
      TextView tvRenew,
      TextView tvSoftFour,
      TextView tvSoftOne,
      TextView tvSoftThree,
      TextView tvSoftTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibtnToolbarLeft = ibtnToolbarLeft;
    this.imgView = imgView;
    this.ivActivity = ivActivity;
    this.ivHot = ivHot;
    this.ivInput = ivInput;
    this.ivSoftFour = ivSoftFour;
    this.ivSoftOne = ivSoftOne;
    this.ivSoftThree = ivSoftThree;
    this.ivSoftTwo = ivSoftTwo;
    this.ivTcode = ivTcode;
    this.llDeviceList = llDeviceList;
    this.llFca = llFca;
    this.llHotListMore = llHotListMore;
    this.llHotListOne = llHotListOne;
    this.llHotListThree = llHotListThree;
    this.llHotListTow = llHotListTow;
    this.llMore = llMore;
    this.llPoint = llPoint;
    this.llResetList = llResetList;
    this.llRevUp = llRevUp;
    this.llSoftFour = llSoftFour;
    this.llSoftOne = llSoftOne;
    this.llSoftThree = llSoftThree;
    this.llSoftTwo = llSoftTwo;
    this.llSoftwareList = llSoftwareList;
    this.rgType = rgType;
    this.rlActivity = rlActivity;
    this.rlItem = rlItem;
    this.rlTcode = rlTcode;
    this.rv = rv;
    this.smRl = smRl;
    this.tvHotListOne = tvHotListOne;
    this.tvHotListThree = tvHotListThree;
    this.tvHotListTow = tvHotListTow;
    this.tvOne = tvOne;
    this.tvPriceFour = tvPriceFour;
    this.tvPriceOne = tvPriceOne;
    this.tvPriceThree = tvPriceThree;
    this.tvPriceTwo = tvPriceTwo;
    this.tvRenew = tvRenew;
    this.tvSoftFour = tvSoftFour;
    this.tvSoftOne = tvSoftOne;
    this.tvSoftThree = tvSoftThree;
    this.tvSoftTwo = tvSoftTwo;
  }

  @NonNull
  public static ShopMianSoftSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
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
    return (ShopMianSoftSelectBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.shop_mian_soft_select);
  }
}
