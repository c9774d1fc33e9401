/*
 * Declares typed references to the views of the layout_video_dynamic_details layout, plus static
 * factories that inflate or attach it. Each inflate and bind overload without a component argument
 * forwards to its deprecated twin with DataBindingUtil.getDefaultComponent(). Those twins pass the
 * layout resource to ViewDataBinding.inflateInternal or ViewDataBinding.bind, which return the
 * concrete binding. The fields are set once in the constructor. The eight marked @Nullable are
 * exactly the ones LayoutVideoDynamicDetailsBindingLandImpl passes as null, so callers must
 * null-check them.
 */
package com.evtavo.home_bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.home_bbs_module.widget.SampleCoverVideo;
import com.evtavo.home_bbs.R;

public abstract class LayoutVideoDynamicDetailsBinding extends ViewDataBinding {
  @Nullable
  public final CardView cvJustOneProduct;

  @Nullable
  public final ImageView ivArrow;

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
  public final ImageView ivComment;

  @Nullable
  public final ImageView ivGoods0;

  @Nullable
  public final ImageView ivGoods1;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLike;

  @Nullable
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llBadge;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llComment;

  @Nullable
  public final LinearLayout llGoods;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvCommentCountBottom;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFollow;

  @Nullable
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvLikeCount;

  @Nullable
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSaySomethingBottom;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed as SampleCoverVideo, so the cast in each subclass constructor throws ClassCastException
   * if the view under R.id.videoPlayer has another type.
   */
  @NonNull
  public final SampleCoverVideo videoPlayer;

  /**
   * Only assigns fields. Subclasses pass views by position, so reordering two parameters of the
   * same type here would still compile but would silently swap views such as ivBadge1 and ivBadge2
   * unless every subclass call changes too. Both subclasses shown pass 0 for _localFieldCount.
   */
  public LayoutVideoDynamicDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvJustOneProduct, ImageView ivArrow, ImageView ivBack,
      ImageView ivBadge1, ImageView ivBadge2, ImageView ivBadge3, ImageView ivBadge4,
      ImageView ivComment, ImageView ivGoods0, ImageView ivGoods1, ImageView ivIcon, ImageView ivLike,
      ImageView ivProduct, ImageView ivShare, LinearLayout llBadge, LinearLayout llBottom,
      LinearLayout llComment, LinearLayout llGoods, LinearLayout llLike, LinearLayout llTitle,
      TextView tvCommentCountBottom, TextView tvContent, TextView tvFollow, TextView tvGoodsCount,
      TextView tvLikeCount, TextView tvProductName, TextView tvSaySomethingBottom,
      TextView tvUserName, SampleCoverVideo videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvJustOneProduct = cvJustOneProduct;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.ivBadge1 = ivBadge1;
    this.ivBadge2 = ivBadge2;
    this.ivBadge3 = ivBadge3;
    this.ivBadge4 = ivBadge4;
    this.ivComment = ivComment;
    this.ivGoods0 = ivGoods0;
    this.ivGoods1 = ivGoods1;
    this.ivIcon = ivIcon;
    this.ivLike = ivLike;
    this.ivProduct = ivProduct;
    this.ivShare = ivShare;
    this.llBadge = llBadge;
    this.llBottom = llBottom;
    this.llComment = llComment;
    this.llGoods = llGoods;
    this.llLike = llLike;
    this.llTitle = llTitle;
    this.tvCommentCountBottom = tvCommentCountBottom;
    this.tvContent = tvContent;
    this.tvFollow = tvFollow;
    this.tvGoodsCount = tvGoodsCount;
    this.tvLikeCount = tvLikeCount;
    this.tvProductName = tvProductName;
    this.tvSaySomethingBottom = tvSaySomethingBottom;
    this.tvUserName = tvUserName;
    this.videoPlayer = videoPlayer;
  }

  /**
   * The three component-free methods behave exactly like their deprecated twins called with
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static LayoutVideoDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutVideoDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutVideoDynamicDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVideoDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_video_dynamic_details under root and returns the
    // binding object built for the inflated tree.
    return ViewDataBinding.<LayoutVideoDynamicDetailsBinding>inflateInternal(inflater, R.layout.layout_video_dynamic_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutVideoDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root detached and without parent-generated layout params,
    // so the caller must add getRoot() to a container itself.
    return ViewDataBinding.<LayoutVideoDynamicDetailsBinding>inflateInternal(inflater, R.layout.layout_video_dynamic_details, null, false, component);
  }

  @Deprecated
  public static LayoutVideoDynamicDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Recovers the binding for a view already inflated from this layout; the cast relies on that
    // layout id mapping to a subclass of this class.
    return (LayoutVideoDynamicDetailsBinding)bind(component, view, R.layout.layout_video_dynamic_details);
  }
}
