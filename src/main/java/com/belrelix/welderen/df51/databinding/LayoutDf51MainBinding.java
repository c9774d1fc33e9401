/*
 * Abstract binding for layout_df51_main that holds typed references to its tab, pager, line and
 * bootstrap views. The concrete subclass for the inflated layout variant fills these references in
 * through the constructor. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.layout_df51_main, supplying DataBindingUtil.getDefaultComponent() when no component is
 * given. Each bind overload reaches the library's bind with the same layout id. Fields marked
 * Nullable are present in only one variant, so callers must null-check them.
 */
package com.belrelix.welderen.df51.databinding;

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

import com.belrelix.welderen.hilt.R;
import com.evtavo.diagnosebase.view.NoScrollViewPager;

public abstract class LayoutDf51MainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icWarm;

  /**
   * This and the other Nullable fields (bootstrap, got-it, like and text views) are null when
   * LayoutDf51MainBindingImpl binds the layout and set when LayoutDf51MainBindingLandImpl does.
   */
  @Nullable
  public final ImageView ivBootstrap;

  @Nullable
  public final ImageView ivBootstrap4;

  @NonNull
  public final ImageView ivCustomer;

  @NonNull
  public final ImageView ivDiagHome;

  @Nullable
  public final ImageView ivGotIt1;

  @Nullable
  public final ImageView ivGotIt2;

  @Nullable
  public final ImageView ivGotIt3;

  @Nullable
  public final ImageView ivGotIt4;

  @NonNull
  public final ImageView ivHome;

  @Nullable
  public final ImageView ivLike2;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llBottom;

  @Nullable
  public final RelativeLayout rlBootstrap1;

  @Nullable
  public final RelativeLayout rlBootstrap2;

  @Nullable
  public final RelativeLayout rlBootstrap3;

  @Nullable
  public final RelativeLayout rlBootstrap4;

  @NonNull
  public final RelativeLayout rlPublish;

  @NonNull
  public final RelativeLayout rlTabCustomer;

  @NonNull
  public final RelativeLayout rlTabDiagHome;

  @NonNull
  public final RelativeLayout rlTabHome;

  @NonNull
  public final RelativeLayout rlTabMine;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvDiagHome;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMine;

  @Nullable
  public final TextView tvText;

  @Nullable
  public final TextView tvText2;

  @Nullable
  public final TextView tvText21;

  @Nullable
  public final TextView tvText3;

  @Nullable
  public final TextView tvText31;

  @Nullable
  public final TextView tvText41;

  @NonNull
  public final View vLine;

  /**
   * The pager is a NoScrollViewPager, and both variants bind it from slot 1.
   */
  @NonNull
  public final NoScrollViewPager vp;

  /**
   * Both subclasses pass views to this constructor by position in exactly this order. Adding or
   * reordering a parameter must therefore be mirrored in both of them, or their casts will land on
   * the wrong fields. Both subclasses pass 0 for _localFieldCount.
   */
  public LayoutDf51MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icWarm, ImageView ivBootstrap, ImageView ivBootstrap4, ImageView ivCustomer,
      ImageView ivDiagHome, ImageView ivGotIt1, ImageView ivGotIt2, ImageView ivGotIt3,
      ImageView ivGotIt4, ImageView ivHome, ImageView ivLike2, ImageView ivMine, LinearLayout ll,
      LinearLayout llBottom, RelativeLayout rlBootstrap1, RelativeLayout rlBootstrap2,
      RelativeLayout rlBootstrap3, RelativeLayout rlBootstrap4, RelativeLayout rlPublish,
      RelativeLayout rlTabCustomer, RelativeLayout rlTabDiagHome, RelativeLayout rlTabHome,
      RelativeLayout rlTabMine, TextView tvCustomer, TextView tvDiagHome, TextView tvHome,
      TextView tvMine, TextView tvText, TextView tvText2, TextView tvText21, TextView tvText3,
      TextView tvText31, TextView tvText41, View vLine, NoScrollViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icWarm = icWarm;
    this.ivBootstrap = ivBootstrap;
    this.ivBootstrap4 = ivBootstrap4;
    this.ivCustomer = ivCustomer;
    this.ivDiagHome = ivDiagHome;
    this.ivGotIt1 = ivGotIt1;
    this.ivGotIt2 = ivGotIt2;
    this.ivGotIt3 = ivGotIt3;
    this.ivGotIt4 = ivGotIt4;
    this.ivHome = ivHome;
    this.ivLike2 = ivLike2;
    this.ivMine = ivMine;
    this.ll = ll;
    this.llBottom = llBottom;
    this.rlBootstrap1 = rlBootstrap1;
    this.rlBootstrap2 = rlBootstrap2;
    this.rlBootstrap3 = rlBootstrap3;
    this.rlBootstrap4 = rlBootstrap4;
    this.rlPublish = rlPublish;
    this.rlTabCustomer = rlTabCustomer;
    this.rlTabDiagHome = rlTabDiagHome;
    this.rlTabHome = rlTabHome;
    this.rlTabMine = rlTabMine;
    this.tvCustomer = tvCustomer;
    this.tvDiagHome = tvDiagHome;
    this.tvHome = tvHome;
    this.tvMine = tvMine;
    this.tvText = tvText;
    this.tvText2 = tvText2;
    this.tvText21 = tvText21;
    this.tvText3 = tvText3;
    this.tvText31 = tvText31;
    this.tvText41 = tvText41;
    this.vLine = vLine;
    this.vp = vp;
  }

  @NonNull
  public static LayoutDf51MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDf51MainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component is passed through unchanged, and with a null root and attach false the result
    // is a detached hierarchy.
    return ViewDataBinding.<LayoutDf51MainBinding>inflateInternal(inflater, R.layout.layout_df51_main, null, false, component);
  }

  @NonNull
  public static LayoutDf51MainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is filled in here so that this overload and the deprecated one share a
    // single path to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDf51MainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and returns the binding object that the data
    // binding library maps to that layout.
    return ViewDataBinding.<LayoutDf51MainBinding>inflateInternal(inflater, R.layout.layout_df51_main, root, attachToRoot, component);
  }

  public static LayoutDf51MainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDf51MainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a hierarchy inflated from layout_df51_main.
    return (LayoutDf51MainBinding)bind(component, view, R.layout.layout_df51_main);
  }
}
