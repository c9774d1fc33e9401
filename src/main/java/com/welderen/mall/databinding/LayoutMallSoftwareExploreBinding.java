/*
 * Declares the typed view fields for the software explore screen. The fields cover a banner, a
 * title row, three RecyclerViews, a SmartRefreshLayout, and a device icon, row and label. The
 * implementing subclass passes every view, already cast, into the constructor, which assigns each
 * one to its final field once. The static inflate methods supply the default binding component
 * when it is left out and hand this layout's id to the library. bind attaches to a view already
 * inflated from that layout. Callers reach the banner, lists and refresh container through these
 * fields without their own view lookups.
 */
package com.welderen.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welderen.mall.R;

/**
 * Binding base for R.layout.layout_mall_software_explore: one field per view with an id.
 */
public abstract class LayoutMallSoftwareExploreBinding extends ViewDataBinding {
  /**
   * Banner view from the youth.banner library, taken from the view with id banner.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final RecyclerView rvSoftware;

  /**
   * SmartRefreshLayout container, taken from id sm_rl.
   */
  @NonNull
  public final SmartRefreshLayout smRl;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final LinearLayout llDeviceFree;

  @NonNull
  public final TextView tvDevice;

  /**
   * Parameters follow the order of the implementing class's casts. Swapping two of the same type,
   * such as rv and rvGoods, would compile but point the fields at the wrong lists.
   */
  protected LayoutMallSoftwareExploreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner,
      LinearLayout llTitle,
      RecyclerView rv,
      RecyclerView rvGoods,
      RecyclerView rvSoftware,
      SmartRefreshLayout smRl,
      ImageView ivDevice,
      LinearLayout llDeviceFree,
      TextView tvDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.llTitle = llTitle;
    this.rv = rv;
    this.rvGoods = rvGoods;
    this.rvSoftware = rvSoftware;
    this.smRl = smRl;
    this.ivDevice = ivDevice;
    this.llDeviceFree = llDeviceFree;
    this.tvDevice = tvDevice;
  }

  @NonNull
  public static LayoutMallSoftwareExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default binding component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMallSoftwareExploreBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached tree whose root XML layout params
    // are not applied.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMallSoftwareExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Each inflate overload ends here, where the library inflates layout_mall_software_explore and
    // constructs its binding.
    return ViewDataBinding.<LayoutMallSoftwareExploreBinding>inflateInternal(inflater, R.layout.layout_mall_software_explore, root, attachToRoot, component);
  }

  public static LayoutMallSoftwareExploreBinding bind(@NonNull View view) {
    // The library picks the binding by this layout id. The cast assumes the view came from that
    // layout.
    return (LayoutMallSoftwareExploreBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_mall_software_explore);
  }
}
