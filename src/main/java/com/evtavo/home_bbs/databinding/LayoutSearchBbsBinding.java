/*
 * Exposes the views of layout_search_bbs as typed fields: the search text input, back, clear,
 * delete and search icons, a history row with a flow layout of entries, a rankings indicator and a
 * ViewPager. Each static bind and inflate overload passes this layout id to ViewDataBinding, using
 * the default component when none is given, and casts the result to this type. The constructor
 * assigns every field once.
 */
package com.evtavo.home_bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evtavo.baisc.widget.FastFlowLayout;
import com.evtavo.home_bbs.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class LayoutSearchBbsBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearchInfo;

  @NonNull
  public final FastFlowLayout flowLayout;

  /**
   * A MagicIndicator from the magicindicator library; callers drive it themselves alongside vp,
   * since the binding links no views.
   */
  @NonNull
  public final MagicIndicator indicatorRankings;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivSearchIcon;

  /**
   * Holds the history row; showing or hiding it is left to the caller.
   */
  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvSearch;

  /**
   * A support-library ViewPager, not ViewPager2, so the adapter it takes must be a PagerAdapter.
   */
  @NonNull
  public final ViewPager vp;

  /**
   * The view arguments must arrive in this order; the Impl's casts from its bindings array follow
   * it, so a reorder here must be mirrored there.
   */
  public LayoutSearchBbsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearchInfo, FastFlowLayout flowLayout, MagicIndicator indicatorRankings,
      ImageView ivBack, ImageView ivClean, ImageView ivDel, ImageView ivSearchIcon,
      LinearLayout llHistory, TextView tvMore, TextView tvSearch, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchInfo = etSearchInfo;
    this.flowLayout = flowLayout;
    this.indicatorRankings = indicatorRankings;
    this.ivBack = ivBack;
    this.ivClean = ivClean;
    this.ivDel = ivDel;
    this.ivSearchIcon = ivSearchIcon;
    this.llHistory = llHistory;
    this.tvMore = tvMore;
    this.tvSearch = tvSearch;
    this.vp = vp;
  }

  /**
   * Binds an already inflated tree whose root is a layout_search_bbs view.
   */
  public static LayoutSearchBbsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the tree to root; when false, a non-null root only supplies layout
   * params.
   */
  @NonNull
  public static LayoutSearchBbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchBbsBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSearchBbsBinding)bind(component, view, R.layout.layout_search_bbs);
  }

  @Deprecated
  @NonNull
  public static LayoutSearchBbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutSearchBbsBinding)inflateInternal(inflater, R.layout.layout_search_bbs, root, attachToRoot, component);
  }

  /**
   * No parent, so the returned root stays detached until the caller adds it.
   */
  @NonNull
  public static LayoutSearchBbsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchBbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with a false attachToRoot gives the same detached result as the one-argument
    // overload.
    return (LayoutSearchBbsBinding)inflateInternal(inflater, R.layout.layout_search_bbs, null, false, component);
  }
}
