/*
 * Holds typed references to the views of layout_dynamic_details and offers static factories that
 * inflate or bind that layout. The views include a Banner with a RoundLinesIndicator, image and
 * text views, and two RecyclerViews. Each factory ends in the superclass's inflateInternal or bind
 * with R.layout.layout_dynamic_details and casts the result to this type. Concrete subclasses
 * supply every view through the constructor. Four product views are marked nullable and the other
 * thirty-six non-null.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtavo.home_bbs.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RoundLinesIndicator;

public abstract class LayoutDynamicDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner1;

  /**
   * Nullable, unlike most fields: code must check it, along with ivProduct, rvProduct and
   * tvProductName, before touching it.
   */
  @Nullable
  public final RelativeLayout cvJustOneProduct;

  @NonNull
  public final RoundLinesIndicator indicator;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBadge1;

  @NonNull
  public final ImageView ivBadge2;

  @NonNull
  public final ImageView ivBadge3;

  @NonNull
  public final ImageView ivBadge4;

  @NonNull
  public final ImageView ivChooseImg;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIconCenter;

  @NonNull
  public final ImageView ivLike;

  /**
   * May be null like cvJustOneProduct, so guard every access.
   */
  @Nullable
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final LinearLayout llBadge;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final TextView publishTime;

  @NonNull
  public final RelativeLayout rlCommunitie;

  @NonNull
  public final RelativeLayout rlInputCommentCenter;

  @NonNull
  public final RecyclerView rv;

  /**
   * Nullable, so a null check must come before setting an adapter or layout manager on it.
   */
  @Nullable
  public final RecyclerView rvProduct;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvCommentCountBottom;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvImgPage;

  @NonNull
  public final TextView tvJion;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvMemberNum;

  @NonNull
  public final TextView tvName;

  /**
   * Nullable; the same null checks apply here as for the other product views.
   */
  @Nullable
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSaySomethingBottom;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopics;

  @NonNull
  public final TextView tvUserName;

  /**
   * Forty views follow _localFieldCount, and a subclass must pass them in this exact order. Many
   * share a type, such as the ImageView run from ivAd to ivUserIcon, so a swap compiles but wires
   * the wrong view.
   */
  public LayoutDynamicDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner1, RelativeLayout cvJustOneProduct, RoundLinesIndicator indicator,
      ImageView ivAd, ImageView ivBack, ImageView ivBadge1, ImageView ivBadge2,
      ImageView ivBadge3, ImageView ivBadge4, ImageView ivChooseImg, ImageView ivComment,
      ImageView ivIcon, ImageView ivIconCenter, ImageView ivLike, ImageView ivProduct,
      ImageView ivShare, ImageView ivUserIcon, LinearLayout llBadge, LinearLayout llComment,
      LinearLayout llDetail, LinearLayout llLike, TextView publishTime,
      RelativeLayout rlCommunitie, RelativeLayout rlInputCommentCenter, RecyclerView rv,
      RecyclerView rvProduct, TextView tvCommentCount, TextView tvCommentCountBottom,
      TextView tvContent, TextView tvFollow, TextView tvImgPage, TextView tvJion, TextView tvLikeCount,
      TextView tvMemberNum, TextView tvName, TextView tvProductName, TextView tvSaySomethingBottom,
      TextView tvTitle, TextView tvTopics, TextView tvUserName) {
    // The fields are final, so each is set once here and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner1 = banner1;
    this.cvJustOneProduct = cvJustOneProduct;
    this.indicator = indicator;
    this.ivAd = ivAd;
    this.ivBack = ivBack;
    this.ivBadge1 = ivBadge1;
    this.ivBadge2 = ivBadge2;
    this.ivBadge3 = ivBadge3;
    this.ivBadge4 = ivBadge4;
    this.ivChooseImg = ivChooseImg;
    this.ivComment = ivComment;
    this.ivIcon = ivIcon;
    this.ivIconCenter = ivIconCenter;
    this.ivLike = ivLike;
    this.ivProduct = ivProduct;
    this.ivShare = ivShare;
    this.ivUserIcon = ivUserIcon;
    this.llBadge = llBadge;
    this.llComment = llComment;
    this.llDetail = llDetail;
    this.llLike = llLike;
    this.publishTime = publishTime;
    this.rlCommunitie = rlCommunitie;
    this.rlInputCommentCenter = rlInputCommentCenter;
    this.rv = rv;
    this.rvProduct = rvProduct;
    this.tvCommentCount = tvCommentCount;
    this.tvCommentCountBottom = tvCommentCountBottom;
    this.tvContent = tvContent;
    this.tvFollow = tvFollow;
    this.tvImgPage = tvImgPage;
    this.tvJion = tvJion;
    this.tvLikeCount = tvLikeCount;
    this.tvMemberNum = tvMemberNum;
    this.tvName = tvName;
    this.tvProductName = tvProductName;
    this.tvSaySomethingBottom = tvSaySomethingBottom;
    this.tvTitle = tvTitle;
    this.tvTopics = tvTopics;
    this.tvUserName = tvUserName;
  }

  public static LayoutDynamicDetailsBinding bind(@NonNull View view) {
    // Binds an existing view using the default component from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument inflate, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDynamicDetailsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the binding that the superclass returns for this layout id.
    return (LayoutDynamicDetailsBinding)bind(bindingComponent, view, R.layout.layout_dynamic_details);
  }

  @Deprecated
  @NonNull
  public static LayoutDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot decides whether the inflated view is added to root; when it is false, a
    // non-null root only supplies layout parameters.
    return (LayoutDynamicDetailsBinding)inflateInternal(inflater, R.layout.layout_dynamic_details, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing null and false means the root's layout_ attributes are not resolved against any
    // container.
    return (LayoutDynamicDetailsBinding)inflateInternal(inflater, R.layout.layout_dynamic_details, null, false, bindingComponent);
  }
}
