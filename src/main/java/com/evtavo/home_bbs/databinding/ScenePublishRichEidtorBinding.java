/*
 * Gives typed access to every id-bearing view of the scene_publish_rich_eidtor layout: each final
 * field holds one view, set once in the constructor, and the static factories are how callers get
 * an instance. The inflate overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that call
 * ViewDataBinding.inflateInternal with R.layout.scene_publish_rich_eidtor. The bind methods wrap a
 * view that is already inflated. ScenePublishRichEidtorBindingImpl finds the views and passes them
 * up to the constructor in its fixed parameter order.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.home_bbs_module.richEditor.RichEditor;
import com.evtavo.baisc.widget.FastFlowLayout;
import com.evtavo.home_bbs.R;

/**
 * Abstract because the view lookup lives in ScenePublishRichEidtorBindingImpl, while callers hold
 * this type and read its fields.
 */
public abstract class ScenePublishRichEidtorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonBold;

  @NonNull
  public final ImageView buttonImage;

  @NonNull
  public final ImageView buttonKeyboardHide;

  @NonNull
  public final ImageView buttonListOl;

  @NonNull
  public final ImageView buttonListUl;

  @NonNull
  public final ImageView buttonListYoutube;

  @NonNull
  public final ImageView buttonRichDo;

  @NonNull
  public final ImageView buttonRichUndo;

  @NonNull
  public final ImageView buttonUnderline;

  /**
   * Typed as RichEditor from com.example.home_bbs_module.richEditor rather than EditText, so
   * callers reach that class's methods without a cast.
   */
  @NonNull
  public final RichEditor etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView iv0;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv1RelatedGoods;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivSelectCommunityArrow;

  @NonNull
  public final ImageView ivSelectCommunityIcon;

  @NonNull
  public final ImageView ivVisible;

  @NonNull
  public final FastFlowLayout layoutTag;

  @NonNull
  public final LinearLayout llDraft;

  @NonNull
  public final LinearLayout llPostBar;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final LinearLayout llViewingRange;

  @NonNull
  public final RelativeLayout rlRelatedGoods;

  /**
   * Typed LinearLayout even though its name begins with rl, unlike rlSelectCommunity and
   * rlRelatedGoods; the subclass casts bindings[9] to LinearLayout to match.
   */
  @NonNull
  public final LinearLayout rlSelectCategory;

  @NonNull
  public final RelativeLayout rlSelectCommunity;

  /**
   * No adapter or layout manager is set in this binding, so the caller has to attach them before
   * any items show.
   */
  @NonNull
  public final RecyclerView rvRelatedGoods;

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
  public final TextView tvVisibleText;

  /**
   * The parameter order is fixed and must match the order in which
   * ScenePublishRichEidtorBindingImpl passes its casts. Swapping two arguments of the same type,
   * such as two ImageViews, would still compile but would put the wrong widget in a field.
   * _localFieldCount is the number of observed local fields, and the subclass passes 0.
   */
  public ScenePublishRichEidtorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonBold, ImageView buttonImage, ImageView buttonKeyboardHide,
      ImageView buttonListOl, ImageView buttonListUl, ImageView buttonListYoutube,
      ImageView buttonRichDo, ImageView buttonRichUndo, ImageView buttonUnderline,
      RichEditor etContent, EditText etTitle, ImageView iv0, ImageView iv1, ImageView iv1RelatedGoods,
      ImageView ivCover, ImageView ivDel, ImageView ivSelectCommunityArrow,
      ImageView ivSelectCommunityIcon, ImageView ivVisible, FastFlowLayout layoutTag,
      LinearLayout llDraft, LinearLayout llPostBar, LinearLayout llTitle, LinearLayout llToolbar,
      LinearLayout llViewingRange, RelativeLayout rlRelatedGoods, LinearLayout rlSelectCategory,
      RelativeLayout rlSelectCommunity, RecyclerView rvRelatedGoods, TextView tv0, TextView tv1,
      TextView tvAdUser, TextView tvCategortyTips, TextView tvPost, TextView tvRelatedGoods,
      TextView tvRelatedGoodsTips, TextView tvSelectCommunity, TextView tvSelectCommunityName,
      TextView tvTitleTetxCount, TextView tvTopics, TextView tvVisibleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBold = buttonBold;
    this.buttonImage = buttonImage;
    this.buttonKeyboardHide = buttonKeyboardHide;
    this.buttonListOl = buttonListOl;
    this.buttonListUl = buttonListUl;
    this.buttonListYoutube = buttonListYoutube;
    this.buttonRichDo = buttonRichDo;
    this.buttonRichUndo = buttonRichUndo;
    this.buttonUnderline = buttonUnderline;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.iv0 = iv0;
    this.iv1 = iv1;
    this.iv1RelatedGoods = iv1RelatedGoods;
    this.ivCover = ivCover;
    this.ivDel = ivDel;
    this.ivSelectCommunityArrow = ivSelectCommunityArrow;
    this.ivSelectCommunityIcon = ivSelectCommunityIcon;
    this.ivVisible = ivVisible;
    this.layoutTag = layoutTag;
    this.llDraft = llDraft;
    this.llPostBar = llPostBar;
    this.llTitle = llTitle;
    this.llToolbar = llToolbar;
    this.llViewingRange = llViewingRange;
    this.rlRelatedGoods = rlRelatedGoods;
    this.rlSelectCategory = rlSelectCategory;
    this.rlSelectCommunity = rlSelectCommunity;
    this.rvRelatedGoods = rvRelatedGoods;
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
    this.tvVisibleText = tvVisibleText;
  }

  /**
   * Uses the default component and ends at the overload below with root null and attachToRoot
   * false, so the caller must add the returned root view to a parent itself.
   */
  @NonNull
  public static ScenePublishRichEidtorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use this when the view needs layout params from root; with attachToRoot true, the inflated
   * tree is also added to root.
   */
  @NonNull
  public static ScenePublishRichEidtorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScenePublishRichEidtorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends at one of these two inflateInternal calls, which inflate
    // R.layout.scene_publish_rich_eidtor and return the binding for it.
    return ViewDataBinding.<ScenePublishRichEidtorBinding>inflateInternal(inflater, R.layout.scene_publish_rich_eidtor, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ScenePublishRichEidtorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScenePublishRichEidtorBinding>inflateInternal(inflater, R.layout.scene_publish_rich_eidtor, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the default component is supplied before
   * delegating to the overload below.
   */
  public static ScenePublishRichEidtorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScenePublishRichEidtorBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast; the cast holds only when
    // view comes from scene_publish_rich_eidtor.
    return (ScenePublishRichEidtorBinding)bind(component, view, R.layout.scene_publish_rich_eidtor);
  }
}
