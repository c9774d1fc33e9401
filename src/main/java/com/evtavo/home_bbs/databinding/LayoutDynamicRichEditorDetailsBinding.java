/*
 * Holds typed references to every view of the layout_dynamic_rich_editor_details layout and offers
 * the static entry points that create or attach them. The inflate overloads without a component
 * fill in DataBindingUtil's default component and delegate to the deprecated overloads, which ask
 * ViewDataBinding to inflate the layout resource. bind attaches to an already inflated view in the
 * same way. The implementation classes locate the views and pass them to the constructor, which
 * stores each one in a final field, so the references are fixed once construction ends. Fields
 * marked @Nullable can hold null because an implementation may pass null for views its layout
 * variant lacks.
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

import com.example.home_bbs_module.richEditor.RichEditorRead;
import com.evtavo.home_bbs.R;
import com.youth.banner.Banner;

public abstract class LayoutDynamicRichEditorDetailsBinding extends ViewDataBinding {
  /**
   * Null when LayoutDynamicRichEditorDetailsBindingLandImpl built the binding, since it passes
   * null here. The same holds for cvJustOneProduct, ivProduct, rvProduct and tvProductName.
   */
  @Nullable
  public final Banner banner1;

  @Nullable
  public final RelativeLayout cvJustOneProduct;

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

  @Nullable
  public final RecyclerView rvProduct;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvCommentCountBottom;

  @NonNull
  public final RichEditorRead tvContent;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvJion;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvMemberNum;

  @NonNull
  public final TextView tvName;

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
   * Both implementation classes pass the views by position in this parameter order. Reordering two
   * parameters of the same type would silently store one view in the other's field.
   */
  public LayoutDynamicRichEditorDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner1, RelativeLayout cvJustOneProduct, ImageView ivAd,
      ImageView ivBack, ImageView ivBadge1, ImageView ivBadge2, ImageView ivBadge3,
      ImageView ivBadge4, ImageView ivChooseImg, ImageView ivComment, ImageView ivIcon,
      ImageView ivIconCenter, ImageView ivLike, ImageView ivProduct, ImageView ivShare,
      ImageView ivUserIcon, LinearLayout llBadge, LinearLayout llComment, LinearLayout llDetail,
      LinearLayout llLike, TextView publishTime, RelativeLayout rlCommunitie,
      RelativeLayout rlInputCommentCenter, RecyclerView rv, RecyclerView rvProduct,
      TextView tvCommentCount, TextView tvCommentCountBottom, RichEditorRead tvContent,
      TextView tvFollow, TextView tvJion, TextView tvLikeCount, TextView tvMemberNum,
      TextView tvName, TextView tvProductName, TextView tvSaySomethingBottom, TextView tvTitle,
      TextView tvTopics, TextView tvUserName) {
    // _localFieldCount is the number of observable fields the parent tracks; both implementation
    // classes pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner1 = banner1;
    this.cvJustOneProduct = cvJustOneProduct;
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

  /**
   * Uses the default binding component. When attachToRoot is true the inflated layout is added to
   * root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static LayoutDynamicRichEditorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root view is unattached and gets no layout parameters
   * from a container.
   */
  @NonNull
  public static LayoutDynamicRichEditorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works on a view that already holds this layout, using the default component; the layout id
   * tells ViewDataBinding which binding to build for the view.
   */
  public static LayoutDynamicRichEditorDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Resolves the layout resource and hands inflation to ViewDataBinding.inflateInternal, which
   * returns the implementation instance for that layout.
   */
  @Deprecated
  @NonNull
  public static LayoutDynamicRichEditorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDynamicRichEditorDetailsBinding>inflateInternal(inflater, R.layout.layout_dynamic_rich_editor_details, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument overload with no parent and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static LayoutDynamicRichEditorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDynamicRichEditorDetailsBinding>inflateInternal(inflater, R.layout.layout_dynamic_rich_editor_details, null, false, component);
  }

  /**
   * The cast is needed because the inherited bind returns the base ViewDataBinding type.
   */
  @Deprecated
  public static LayoutDynamicRichEditorDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutDynamicRichEditorDetailsBinding)bind(component, view, R.layout.layout_dynamic_rich_editor_details);
  }
}
