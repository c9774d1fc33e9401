/*
 * Exposes each view of the publish layout as a public final field so callers reach views directly,
 * and offers static factories that inflate that layout or attach to a view already inflated from
 * it. Each overload without a component argument fetches DataBindingUtil's default component and
 * forwards to its deprecated counterpart, which passes the layout resource to ViewDataBinding. The
 * object returned is one of the subclasses, which fills the fields from the views it found. The
 * two subclasses shown differ, and the landscape one leaves the five related-goods fields null.
 * All fields are set once in the constructor and never reassigned.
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

public abstract class LayoutPublishBinding extends ViewDataBinding {
  @NonNull
  public final MentionEditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView iv0;

  @NonNull
  public final ImageView iv1;

  /**
   * Nullable because the landscape subclass passes null here; the same holds for rlRelatedGoods,
   * rvRelatedGoods, tvRelatedGoods and tvRelatedGoodsTips, so code that runs in both orientations
   * must null-check them.
   */
  @Nullable
  public final ImageView iv1RelatedGoods;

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
  public final LinearLayout llDraft;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llViewingRange;

  @NonNull
  public final View placeholderView;

  @Nullable
  public final RelativeLayout rlRelatedGoods;

  @NonNull
  public final RelativeLayout rlSelectCategory;

  @NonNull
  public final RelativeLayout rlSelectCommunity;

  @NonNull
  public final RecyclerView rvImg;

  @Nullable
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

  @Nullable
  public final TextView tvRelatedGoods;

  @Nullable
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
   * Stores each view reference exactly as given; subclasses resolve them from their bindings
   * arrays, and _localFieldCount tells the base class how many observable fields to track, which
   * both subclasses set to 0.
   */
  public LayoutPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MentionEditText etContent, EditText etTitle, ImageView iv0, ImageView iv1,
      ImageView iv1RelatedGoods, TextView ivHideKeybord, ImageView ivSelectCommunityArrow,
      ImageView ivSelectCommunityIcon, ImageView ivVisible, FastFlowLayout layoutTag,
      RelativeLayout ll1, LinearLayout llDraft, LinearLayout llTitle, LinearLayout llViewingRange,
      View placeholderView, RelativeLayout rlRelatedGoods, RelativeLayout rlSelectCategory,
      RelativeLayout rlSelectCommunity, RecyclerView rvImg, RecyclerView rvRelatedGoods,
      RecyclerView rvTopic, NestedScrollView sc, TextView tv0, TextView tv1, TextView tvAdUser,
      TextView tvCategortyTips, TextView tvPost, TextView tvRelatedGoods,
      TextView tvRelatedGoodsTips, TextView tvSelectCommunity, TextView tvSelectCommunityName,
      TextView tvTitleTetxCount, TextView tvTopics, TextView tvUser1, TextView tvVisibleText,
      View vSelectCategory) {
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
    this.llDraft = llDraft;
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
   * Inflates layout_publish under root and attaches it only when attachToRoot is true; with a null
   * root the inflated view gets no parent layout params.
   */
  @NonNull
  public static LayoutPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the resource and returns the binding built for the resulting view,
    // typed as this class.
    return ViewDataBinding.<LayoutPublishBinding>inflateInternal(inflater, R.layout.layout_publish, root, attachToRoot, component);
  }

  /**
   * Detached inflate with no parent, using the default component.
   */
  @NonNull
  public static LayoutPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the view comes back unattached, so the caller must add getRoot()
    // to a parent itself.
    return ViewDataBinding.<LayoutPublishBinding>inflateInternal(inflater, R.layout.layout_publish, null, false, component);
  }

  /**
   * Wraps a view that must already have been inflated from layout_publish instead of inflating a
   * new one.
   */
  public static LayoutPublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPublishBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout's id and casts the result, which
    // is built for layout_publish.
    return (LayoutPublishBinding)bind(component, view, R.layout.layout_publish);
  }
}
