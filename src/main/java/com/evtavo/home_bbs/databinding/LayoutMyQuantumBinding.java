/*
 * Gives typed access to the 62 id'd views of the layout_my_quantum layout and offers static
 * factories that either inflate that layout or bind a view already inflated from it. The abstract
 * class only stores the views passed to its constructor, and LayoutMyQuantumBindingImpl finds them
 * in the view tree and supplies them. The overloads without a component argument get
 * DataBindingUtil's default component and forward to the deprecated overloads that take one. Those
 * overloads call ViewDataBinding's bind or inflateInternal with R.layout.layout_my_quantum. Every
 * view field is final, so the set of views is fixed once the binding exists.
 */
package com.evtavo.home_bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtavo.home_bbs.R;
import com.youth.banner.Banner;

/**
 * Subclasses must pass every view to the constructor, and callers obtain instances through the
 * static bind and inflate methods, which cast the binding they receive to this type.
 */
public abstract class LayoutMyQuantumBinding extends ViewDataBinding {
  /**
   * Carousel widget from the Banner library, found under R.id.banner. Like every field here it is
   * final and set once in the constructor, so a bound view can't be replaced later.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivALikedWithPoints;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBeLiked;

  @NonNull
  public final ImageView ivBeLikedWithPoints;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivCreateACommunity;

  /**
   * The three dot images pair by suffix with tvDotName0 to tvDotName2, and the subclass fills them
   * from adjacent slots: ivDot0 is slot 5 and tvDotName0 is slot 6.
   */
  @NonNull
  public final ImageView ivDot0;

  @NonNull
  public final ImageView ivDot1;

  @NonNull
  public final ImageView ivDot2;

  @NonNull
  public final ImageView ivExclusiveLogo;

  @NonNull
  public final ImageView ivHasBeenReported;

  @NonNull
  public final ImageView ivJoinTheCommunity;

  @NonNull
  public final ImageView ivMinuteVideo;

  @NonNull
  public final ImageView ivMonthlyPoints;

  @NonNull
  public final ImageView ivPointsRedeemVirtualGifts;

  @NonNull
  public final ImageView ivPostingProhibitedContent;

  @NonNull
  public final ImageView ivPublishUpdates;

  @NonNull
  public final ImageView ivRedeemRewards;

  /**
   * Title backgrounds 0 to 2 pair by suffix with tvTitle0 to tvTitle2.
   */
  @NonNull
  public final ImageView ivTitleBg0;

  @NonNull
  public final ImageView ivTitleBg1;

  @NonNull
  public final ImageView ivTitleBg2;

  @NonNull
  public final ImageView ivUnlock;

  @NonNull
  public final LinearLayout ll0;

  @NonNull
  public final LinearLayout llCreator0;

  /**
   * Its type is RelativeLayout despite the ll prefix, as is llToolbar, so casting either one to
   * LinearLayout fails at run time.
   */
  @NonNull
  public final RelativeLayout llDetail;

  @NonNull
  public final LinearLayout llNewbie0;

  @NonNull
  public final RelativeLayout llToolbar;

  @NonNull
  public final LinearLayout llUnlock;

  /**
   * Scroll container that takes slot 1, the first id'd view after the root.
   */
  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RelativeLayout rlMonthlyPoints;

  @NonNull
  public final RelativeLayout rlQuantumCount;

  @NonNull
  public final RelativeLayout rlRedeemRewards;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlTopBg;

  @NonNull
  public final TextView tvALikedWithPoints;

  @NonNull
  public final TextView tvBeLiked;

  @NonNull
  public final TextView tvBeLikedWithPoints;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCreateACommunity;

  @NonNull
  public final TextView tvDotName0;

  @NonNull
  public final TextView tvDotName1;

  @NonNull
  public final TextView tvDotName2;

  @NonNull
  public final TextView tvExclusiveLogo;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvHasBeenReported;

  @NonNull
  public final TextView tvJoinTheCommunity;

  @NonNull
  public final TextView tvMinuteVideo;

  @NonNull
  public final TextView tvMinuteVideoDesc;

  @NonNull
  public final TextView tvMonthlyPoints;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPointsRedeemVirtualGifts;

  @NonNull
  public final TextView tvPostingProhibitedContent;

  @NonNull
  public final TextView tvPublishUpdates;

  @NonNull
  public final TextView tvQuantumCount;

  @NonNull
  public final TextView tvRedeemRewards;

  @NonNull
  public final TextView tvTitle0;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvUnlock;

  /**
   * The parameters follow the field names in alphabetical order. With 62 views of only a few
   * types, swapping two ImageView or TextView arguments still compiles, so only the caller's
   * ordering keeps each field bound to the right view.
   */
  public LayoutMyQuantumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ImageView ivALikedWithPoints, ImageView ivAvatar, ImageView ivBack,
      ImageView ivBeLiked, ImageView ivBeLikedWithPoints, ImageView ivBg, ImageView ivComment,
      ImageView ivCreateACommunity, ImageView ivDot0, ImageView ivDot1, ImageView ivDot2,
      ImageView ivExclusiveLogo, ImageView ivHasBeenReported, ImageView ivJoinTheCommunity,
      ImageView ivMinuteVideo, ImageView ivMonthlyPoints, ImageView ivPointsRedeemVirtualGifts,
      ImageView ivPostingProhibitedContent, ImageView ivPublishUpdates, ImageView ivRedeemRewards,
      ImageView ivTitleBg0, ImageView ivTitleBg1, ImageView ivTitleBg2, ImageView ivUnlock,
      LinearLayout ll0, LinearLayout llCreator0, RelativeLayout llDetail, LinearLayout llNewbie0,
      RelativeLayout llToolbar, LinearLayout llUnlock, NestedScrollView nsv,
      RelativeLayout rlMonthlyPoints, RelativeLayout rlQuantumCount,
      RelativeLayout rlRedeemRewards, RelativeLayout rlTop, RelativeLayout rlTopBg,
      TextView tvALikedWithPoints, TextView tvBeLiked, TextView tvBeLikedWithPoints,
      TextView tvComment, TextView tvCreateACommunity, TextView tvDotName0, TextView tvDotName1,
      TextView tvDotName2, TextView tvExclusiveLogo, TextView tvGo, TextView tvHasBeenReported,
      TextView tvJoinTheCommunity, TextView tvMinuteVideo, TextView tvMinuteVideoDesc,
      TextView tvMonthlyPoints, TextView tvName, TextView tvPointsRedeemVirtualGifts,
      TextView tvPostingProhibitedContent, TextView tvPublishUpdates, TextView tvQuantumCount,
      TextView tvRedeemRewards, TextView tvTitle0, TextView tvTitle1, TextView tvTitle2,
      TextView tvUnlock) {
    // _localFieldCount is the number of observable fields the binding watches, and the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivALikedWithPoints = ivALikedWithPoints;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivBeLiked = ivBeLiked;
    this.ivBeLikedWithPoints = ivBeLikedWithPoints;
    this.ivBg = ivBg;
    this.ivComment = ivComment;
    this.ivCreateACommunity = ivCreateACommunity;
    this.ivDot0 = ivDot0;
    this.ivDot1 = ivDot1;
    this.ivDot2 = ivDot2;
    this.ivExclusiveLogo = ivExclusiveLogo;
    this.ivHasBeenReported = ivHasBeenReported;
    this.ivJoinTheCommunity = ivJoinTheCommunity;
    this.ivMinuteVideo = ivMinuteVideo;
    this.ivMonthlyPoints = ivMonthlyPoints;
    this.ivPointsRedeemVirtualGifts = ivPointsRedeemVirtualGifts;
    this.ivPostingProhibitedContent = ivPostingProhibitedContent;
    this.ivPublishUpdates = ivPublishUpdates;
    this.ivRedeemRewards = ivRedeemRewards;
    this.ivTitleBg0 = ivTitleBg0;
    this.ivTitleBg1 = ivTitleBg1;
    this.ivTitleBg2 = ivTitleBg2;
    this.ivUnlock = ivUnlock;
    this.ll0 = ll0;
    this.llCreator0 = llCreator0;
    this.llDetail = llDetail;
    this.llNewbie0 = llNewbie0;
    this.llToolbar = llToolbar;
    this.llUnlock = llUnlock;
    this.nsv = nsv;
    this.rlMonthlyPoints = rlMonthlyPoints;
    this.rlQuantumCount = rlQuantumCount;
    this.rlRedeemRewards = rlRedeemRewards;
    this.rlTop = rlTop;
    this.rlTopBg = rlTopBg;
    this.tvALikedWithPoints = tvALikedWithPoints;
    this.tvBeLiked = tvBeLiked;
    this.tvBeLikedWithPoints = tvBeLikedWithPoints;
    this.tvComment = tvComment;
    this.tvCreateACommunity = tvCreateACommunity;
    this.tvDotName0 = tvDotName0;
    this.tvDotName1 = tvDotName1;
    this.tvDotName2 = tvDotName2;
    this.tvExclusiveLogo = tvExclusiveLogo;
    this.tvGo = tvGo;
    this.tvHasBeenReported = tvHasBeenReported;
    this.tvJoinTheCommunity = tvJoinTheCommunity;
    this.tvMinuteVideo = tvMinuteVideo;
    this.tvMinuteVideoDesc = tvMinuteVideoDesc;
    this.tvMonthlyPoints = tvMonthlyPoints;
    this.tvName = tvName;
    this.tvPointsRedeemVirtualGifts = tvPointsRedeemVirtualGifts;
    this.tvPostingProhibitedContent = tvPostingProhibitedContent;
    this.tvPublishUpdates = tvPublishUpdates;
    this.tvQuantumCount = tvQuantumCount;
    this.tvRedeemRewards = tvRedeemRewards;
    this.tvTitle0 = tvTitle0;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvUnlock = tvUnlock;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless the app has set one.
   */
  public static LayoutMyQuantumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates layout_my_quantum for root. When attachToRoot is false, root only supplies layout
   * params and the returned root view stays detached.
   */
  @NonNull
  public static LayoutMyQuantumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMyQuantumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from layout_my_quantum, because ViewDataBinding.bind
    // creates the binding registered for that layout id.
    return (LayoutMyQuantumBinding)bind(component, view, R.layout.layout_my_quantum);
  }

  @Deprecated
  @NonNull
  public static LayoutMyQuantumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step, so the returned object already
    // holds every view.
    return (LayoutMyQuantumBinding)inflateInternal(inflater, R.layout.layout_my_quantum, root, attachToRoot, component);
  }

  /**
   * Takes no parent, so the view is created detached and no parent layout params are applied.
   */
  @NonNull
  public static LayoutMyQuantumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMyQuantumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag leave the result detached, so the caller must add
    // binding.getRoot() to a parent.
    return (LayoutMyQuantumBinding)inflateInternal(inflater, R.layout.layout_my_quantum, null, false, component);
  }
}
