/*
 * Gives typed access to seventeen views with ids in layout_store_details through public final
 * fields. The constructor sets the fields once, from views a subclass has already found and cast.
 * After that the class only provides static factories. inflate creates a new tree from
 * R.layout.layout_store_details and bind wraps an existing one. The short overloads fetch
 * DataBindingUtil's default component and delegate to the deprecated overloads, which accept the
 * component as a plain Object.
 */
package com.evtavo.home_bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtavo.home_bbs.R;

/**
 * Typed holder for R.layout.layout_store_details: the views with ids that its scene reads.
 */
public abstract class LayoutStoreDetailsBinding extends ViewDataBinding {

  @NonNull
  public final androidx.viewpager.widget.ViewPager vp;
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clToolbar;
  @NonNull
  public final android.widget.ImageButton ibtnToolbarLeft;
  @NonNull
  public final android.widget.ImageView ivToolbarShare;
  /**
   * Holds an ImageView, so image calls apply to it and TextView calls do not.
   */
  @NonNull
  public final android.widget.ImageView tvManagerIcon;
  @NonNull
  public final android.widget.TextView tvManagerName;
  @NonNull
  public final android.widget.TextView tvFollowed;
  @NonNull
  public final android.widget.TextView tvGoodsCount;
  @NonNull
  public final android.widget.TextView tvStoreInfo;
  @NonNull
  public final android.widget.TextView tvMore;
  /**
   * A ProgressBar; the text views that follow it are separate fields.
   */
  @NonNull
  public final android.widget.ProgressBar horizontalProgress;
  @NonNull
  public final android.widget.TextView tvProgress;
  @NonNull
  public final android.widget.TextView tvDay;
  @NonNull
  public final android.widget.TextView tvHours;
  @NonNull
  public final android.widget.TextView tvMin;
  @NonNull
  public final android.widget.LinearLayout llBlocked;

  /**
   * Takes seventeen views in field order. A subclass must pass them in exactly this order: nine
   * parameters are TextViews, so swapping two of them still compiles and silently assigns the
   * wrong views to fields.
   */
  public LayoutStoreDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.viewpager.widget.ViewPager vp, com.google.android.material.appbar.AppBarLayout appBarLayout, androidx.constraintlayout.widget.ConstraintLayout clToolbar, android.widget.ImageButton ibtnToolbarLeft, android.widget.ImageView ivToolbarShare, android.widget.ImageView tvManagerIcon, android.widget.TextView tvManagerName, android.widget.TextView tvFollowed, android.widget.TextView tvGoodsCount, android.widget.TextView tvStoreInfo, android.widget.TextView tvMore, android.widget.ProgressBar horizontalProgress, android.widget.TextView tvProgress, android.widget.TextView tvDay, android.widget.TextView tvHours, android.widget.TextView tvMin, android.widget.LinearLayout llBlocked) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vp = vp;
    this.appBarLayout = appBarLayout;
    this.clToolbar = clToolbar;
    this.ibtnToolbarLeft = ibtnToolbarLeft;
    this.ivToolbarShare = ivToolbarShare;
    this.tvManagerIcon = tvManagerIcon;
    this.tvManagerName = tvManagerName;
    this.tvFollowed = tvFollowed;
    this.tvGoodsCount = tvGoodsCount;
    this.tvStoreInfo = tvStoreInfo;
    this.tvMore = tvMore;
    this.horizontalProgress = horizontalProgress;
    this.tvProgress = tvProgress;
    this.tvDay = tvDay;
    this.tvHours = tvHours;
    this.tvMin = tvMin;
    this.llBlocked = llBlocked;
  }

  @NonNull
  public static LayoutStoreDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStoreDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates layout_store_details, adding it to root only when attachToRoot is true, and casts
    // the result to this type.
    return (LayoutStoreDetailsBinding)inflateInternal(inflater, R.layout.layout_store_details, root, attachToRoot, component);
  }

  public static LayoutStoreDetailsBinding bind(@NonNull View view) {
    // Wraps an existing tree instead of inflating, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStoreDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base which layout the given view was inflated from.
    return (LayoutStoreDetailsBinding)bind(component, view, R.layout.layout_store_details);
  }
}
