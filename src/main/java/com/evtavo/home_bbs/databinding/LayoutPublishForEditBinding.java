/*
 * Exposes the views of the layout_publish_for_edit layout as typed, final fields, so callers reach
 * the title and content editors, the image, topic and related-goods lists, the category, community
 * and visibility rows and the post button without id lookups. Every static bind and inflate
 * overload ends in ViewDataBinding's bind or inflateInternal with this layout id. Overloads
 * without a component pass DataBindingUtil's default one. The constructor sets each field once and
 * nothing reassigns it, so one instance stays tied to one view tree.
 */
package com.evtavo.home_bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtavo.baisc.widget.FastFlowLayout;
import com.evtavo.home_bbs.R;
import com.wt.mention.edit.MentionEditText;

/**
 * Abstract: it declares only the view fields and factory methods, and
 * LayoutPublishForEditBindingImpl supplies the dirty-flag handling that ViewDataBinding requires.
 */
public abstract class LayoutPublishForEditBinding extends ViewDataBinding {
  /**
   * A MentionEditText from the mention library rather than a plain EditText, so code that handles
   * mentions in the body text must go through this field's type.
   */
  @NonNull
  public final MentionEditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView iv0;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv1RelatedGoods;

  /**
   * Declared as a TextView despite its iv prefix, so only TextView methods apply to it.
   */
  @NonNull
  public final TextView ivHideKeybord;

  @NonNull
  public final ImageView ivSelectCommunityArrow;

  @NonNull
  public final ImageView ivSelectCommunityIcon;

  @NonNull
  public final ImageView ivVisible;

  @NonNull
  public final FastFlowLayout layoutTag;

  @NonNull
  public final RelativeLayout ll1;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llViewingRange;

  /**
   * A plain View with no widget type, held as its own field so callers can reach it directly.
   */
  @NonNull
  public final View placeholderView;

  @NonNull
  public final RelativeLayout rlRelatedGoods;

  @NonNull
  public final RelativeLayout rlSelectCategory;

  @NonNull
  public final RelativeLayout rlSelectCommunity;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final RecyclerView rvRelatedGoods;

  @NonNull
  public final RecyclerView rvTopic;

  @NonNull
  public final NestedScrollView sc;

  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAdUser;

  @NonNull
  public final TextView tvCategortyTips;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvRelatedGoods;

  @NonNull
  public final TextView tvRelatedGoodsTips;

  @NonNull
  public final TextView tvSelectCommunity;

  @NonNull
  public final TextView tvSelectCommunityName;

  @NonNull
  public final TextView tvTitleTetxCount;

  @NonNull
  public final TextView tvTopics;

  @NonNull
  public final TextView tvUser1;

  @NonNull
  public final TextView tvVisibleText;

  @NonNull
  public final View vSelectCategory;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the Impl passes 0 because this layout
   * watches no observable fields. The Impl casts its bindings array slots to fit this parameter
   * order, so reordering parameters here means reordering those casts.
   */
  public LayoutPublishForEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MentionEditText etContent, EditText etTitle, ImageView iv0, ImageView iv1,
      ImageView iv1RelatedGoods, TextView ivHideKeybord, ImageView ivSelectCommunityArrow,
      ImageView ivSelectCommunityIcon, ImageView ivVisible, FastFlowLayout layoutTag,
      RelativeLayout ll1, LinearLayout llTitle, LinearLayout llViewingRange, View placeholderView,
      RelativeLayout rlRelatedGoods, RelativeLayout rlSelectCategory,
      RelativeLayout rlSelectCommunity, RecyclerView rvImg, RecyclerView rvRelatedGoods,
      RecyclerView rvTopic, NestedScrollView sc, TextView tv0, TextView tv1, TextView tvAdUser,
      TextView tvCategortyTips, TextView tvPost, TextView tvRelatedGoods,
      TextView tvRelatedGoodsTips, TextView tvSelectCommunity, TextView tvSelectCommunityName,
      TextView tvTitleTetxCount, TextView tvTopics, TextView tvUser1, TextView tvVisibleText,
      View vSelectCategory) {
    // Java requires the super call first; the fields are assigned only after ViewDataBinding has
    // stored the root and component.
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.iv0 = iv0;
    this.iv1 = iv1;
    this.iv1RelatedGoods = iv1RelatedGoods;
    this.ivHideKeybord = ivHideKeybord;
    this.ivSelectCommunityArrow = ivSelectCommunityArrow;
    this.ivSelectCommunityIcon = ivSelectCommunityIcon;
    this.ivVisible = ivVisible;
    this.layoutTag = layoutTag;
    this.ll1 = ll1;
    this.llTitle = llTitle;
    this.llViewingRange = llViewingRange;
    this.placeholderView = placeholderView;
    this.rlRelatedGoods = rlRelatedGoods;
    this.rlSelectCategory = rlSelectCategory;
    this.rlSelectCommunity = rlSelectCommunity;
    this.rvImg = rvImg;
    this.rvRelatedGoods = rvRelatedGoods;
    this.rvTopic = rvTopic;
    this.sc = sc;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tvAdUser = tvAdUser;
    this.tvCategortyTips = tvCategortyTips;
    this.tvPost = tvPost;
    this.tvRelatedGoods = tvRelatedGoods;
    this.tvRelatedGoodsTips = tvRelatedGoodsTips;
    this.tvSelectCommunity = tvSelectCommunity;
    this.tvSelectCommunityName = tvSelectCommunityName;
    this.tvTitleTetxCount = tvTitleTetxCount;
    this.tvTopics = tvTopics;
    this.tvUser1 = tvUser1;
    this.tvVisibleText = tvVisibleText;
    this.vSelectCategory = vSelectCategory;
  }

  /**
   * Binds a view tree that is already inflated, such as one set through setContentView. The view
   * should be the root of this layout.
   */
  public static LayoutPublishForEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot follows LayoutInflater: when true, the new tree is added to root; when false,
   * root (if non-null) only supplies layout params and the caller adds the view.
   */
  @NonNull
  public static LayoutPublishForEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPublishForEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id lets the library pick the binding class for this layout; the result is
    // then cast to this type.
    return (LayoutPublishForEditBinding)bind(component, view, R.layout.layout_publish_for_edit);
  }

  @Deprecated
  @NonNull
  public static LayoutPublishForEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same path as the other inflate overloads, but with a caller-chosen component in place of the
    // default one.
    return (LayoutPublishForEditBinding)inflateInternal(inflater, R.layout.layout_publish_for_edit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout params from the root XML element are not resolved against a
   * container; the caller must attach the returned root.
   */
  @NonNull
  public static LayoutPublishForEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPublishForEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false produces a detached tree, which matches the one-argument
    // overload above.
    return (LayoutPublishForEditBinding)inflateInternal(inflater, R.layout.layout_publish_for_edit, null, false, component);
  }
}
