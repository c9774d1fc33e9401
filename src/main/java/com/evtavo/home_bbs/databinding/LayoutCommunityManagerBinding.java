/*
 * Holds typed references to the views of the layout_community_manager layout, so callers reach
 * each view through a field instead of looking it up by id. The static inflate and bind methods
 * hand the work to ViewDataBinding and return an instance of this type. The two subclasses below
 * each map view ids to numbered slots and pass the cast views into this constructor in a fixed
 * order. Every field is final and set once there. homeTextview and llCommunityInfo1 are marked
 * nullable because one of the two subclasses passes null for each.
 */
package com.evtavo.home_bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.drake.statelayout.StateLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evtavo.home_bbs.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class LayoutCommunityManagerBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar clToolbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final TextView fragmentDiagnoseTitle;

  /**
   * Null when built by LayoutCommunityManagerBindingLandImpl, which passes null for this argument,
   * so callers must check it before use.
   */
  @Nullable
  public final TextView homeTextview;

  @NonNull
  public final ProgressBar horizontalProgress;

  @NonNull
  public final ImageView ibtnToolbarLeft;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivCommunalBackground;

  @NonNull
  public final ImageView ivCommunityImgBg;

  @NonNull
  public final ImageView ivCreateIcon;

  @NonNull
  public final ImageView ivPushDynamic;

  @NonNull
  public final ImageView ivPushDynamicFloat;

  @NonNull
  public final ImageView ivToolbarSearch;

  @NonNull
  public final ImageView ivToolbarShare;

  @NonNull
  public final LinearLayout llCommunityInfo;

  /**
   * Null when built by LayoutCommunityManagerBindingImpl, because only
   * LayoutCommunityManagerBindingLandImpl maps a view to this field.
   */
  @Nullable
  public final LinearLayout llCommunityInfo1;

  @NonNull
  public final LinearLayout llDays;

  @NonNull
  public final LinearLayout llHours;

  @NonNull
  public final LinearLayout llMin;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlAssessmentPeriod;

  @NonNull
  public final RelativeLayout rlCommunity;

  /**
   * Typed as LinearLayout even though the name starts with rl, so a cast to RelativeLayout would
   * throw ClassCastException.
   */
  @NonNull
  public final LinearLayout rlCommunityBottom;

  @NonNull
  public final RelativeLayout rlCommunityInfo;

  @NonNull
  public final StateLayout slLayout;

  @NonNull
  public final TextView tvAssessmentPeriod;

  @NonNull
  public final TextView tvCommunityInfo;

  @NonNull
  public final TextView tvCompletionProgress;

  @NonNull
  public final TextView tvCreateName;

  /**
   * Typed as a plain View rather than TextView, so TextView methods are not reachable without a
   * cast.
   */
  @NonNull
  public final View tvCreator;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDynamic;

  @NonNull
  public final TextView tvFollower;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvManager;

  /**
   * Typed as ImageView despite the tv prefix, so it takes images, not text.
   */
  @NonNull
  public final ImageView tvManagerIcon;

  @NonNull
  public final TextView tvManagerName;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvPoins;

  @NonNull
  public final TextView tvPoinsTilte;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTimeLeft;

  @NonNull
  public final ViewPager vp;

  /**
   * Parameters come in the same order as the fields, and both subclasses pass them by position. If
   * a parameter is reordered here, both super calls must change with it, or views land in the
   * wrong fields or fail their casts. _localFieldCount goes to ViewDataBinding, and both
   * subclasses pass 0.
   */
  public LayoutCommunityManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Toolbar clToolbar, CollapsingToolbarLayout collapsingToolbarLayout,
      TextView fragmentDiagnoseTitle, TextView homeTextview, ProgressBar horizontalProgress,
      ImageView ibtnToolbarLeft, MagicIndicator indicator, ImageView ivCommunalBackground,
      ImageView ivCommunityImgBg, ImageView ivCreateIcon, ImageView ivPushDynamic,
      ImageView ivPushDynamicFloat, ImageView ivToolbarSearch, ImageView ivToolbarShare,
      LinearLayout llCommunityInfo, LinearLayout llCommunityInfo1, LinearLayout llDays,
      LinearLayout llHours, LinearLayout llMin, LinearLayout llTitle,
      RelativeLayout rlAssessmentPeriod, RelativeLayout rlCommunity, LinearLayout rlCommunityBottom,
      RelativeLayout rlCommunityInfo, StateLayout slLayout, TextView tvAssessmentPeriod,
      TextView tvCommunityInfo, TextView tvCompletionProgress, TextView tvCreateName, View tvCreator,
      TextView tvDay, TextView tvDynamic, TextView tvFollower, TextView tvHours, TextView tvManager,
      ImageView tvManagerIcon, TextView tvManagerName, TextView tvMin, TextView tvMore,
      TextView tvPoins, TextView tvPoinsTilte, TextView tvProgress, TextView tvTimeLeft,
      ViewPager vp) {
    // The ViewDataBinding state must exist before any field assignment, and Java requires this
    // call to come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.clToolbar = clToolbar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.fragmentDiagnoseTitle = fragmentDiagnoseTitle;
    this.homeTextview = homeTextview;
    this.horizontalProgress = horizontalProgress;
    this.ibtnToolbarLeft = ibtnToolbarLeft;
    this.indicator = indicator;
    this.ivCommunalBackground = ivCommunalBackground;
    this.ivCommunityImgBg = ivCommunityImgBg;
    this.ivCreateIcon = ivCreateIcon;
    this.ivPushDynamic = ivPushDynamic;
    this.ivPushDynamicFloat = ivPushDynamicFloat;
    this.ivToolbarSearch = ivToolbarSearch;
    this.ivToolbarShare = ivToolbarShare;
    this.llCommunityInfo = llCommunityInfo;
    this.llCommunityInfo1 = llCommunityInfo1;
    this.llDays = llDays;
    this.llHours = llHours;
    this.llMin = llMin;
    this.llTitle = llTitle;
    this.rlAssessmentPeriod = rlAssessmentPeriod;
    this.rlCommunity = rlCommunity;
    this.rlCommunityBottom = rlCommunityBottom;
    this.rlCommunityInfo = rlCommunityInfo;
    this.slLayout = slLayout;
    this.tvAssessmentPeriod = tvAssessmentPeriod;
    this.tvCommunityInfo = tvCommunityInfo;
    this.tvCompletionProgress = tvCompletionProgress;
    this.tvCreateName = tvCreateName;
    this.tvCreator = tvCreator;
    this.tvDay = tvDay;
    this.tvDynamic = tvDynamic;
    this.tvFollower = tvFollower;
    this.tvHours = tvHours;
    this.tvManager = tvManager;
    this.tvManagerIcon = tvManagerIcon;
    this.tvManagerName = tvManagerName;
    this.tvMin = tvMin;
    this.tvMore = tvMore;
    this.tvPoins = tvPoins;
    this.tvPoinsTilte = tvPoinsTilte;
    this.tvProgress = tvProgress;
    this.tvTimeLeft = tvTimeLeft;
    this.vp = vp;
  }

  @NonNull
  public static LayoutCommunityManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default binding component to the deprecated overload, which inflates with no
    // parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommunityManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, LayoutInflater creates the tree detached and
    // ignores the root element's layout_ attributes until the caller adds the view to a parent.
    return ViewDataBinding.<LayoutCommunityManagerBinding>inflateInternal(inflater, R.layout.layout_community_manager, null, false, component);
  }

  @NonNull
  public static LayoutCommunityManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component. When attachToRoot is true, the inflated view is added to root,
    // and root must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommunityManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root's layout params are generated from root when it is non-null, even if attachToRoot
    // is false.
    return ViewDataBinding.<LayoutCommunityManagerBinding>inflateInternal(inflater, R.layout.layout_community_manager, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from layout_community_manager instead of inflating a
   * new one. It uses the default component.
   */
  public static LayoutCommunityManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommunityManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited static bind looks up the binding for the given layout id. Its result is cast
    // here, so the view must come from this layout or the cast fails.
    return (LayoutCommunityManagerBinding)bind(component, view, R.layout.layout_community_manager);
  }
}
