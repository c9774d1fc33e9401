/*
 * Holds typed references to the views of layout_dynamic and offers static factories that return
 * them. Callers either inflate the layout or bind a view that is already inflated. Every factory
 * ends in the superclass's inflateInternal or bind with R.layout.layout_dynamic and casts the
 * result to this type. Concrete subclasses fill the final fields through the constructor.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evtavo.home_bbs.R;

public abstract class LayoutDynamicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivProgressBg;

  @NonNull
  public final LinearLayout llDynamic;

  @NonNull
  public final RelativeLayout rlPostStates;

  @NonNull
  public final RelativeLayout rlTopic;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final SmartRefreshLayout smRl;

  @NonNull
  public final SmartRefreshLayout smRlRecommend;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTopicName;

  @NonNull
  public final TextView tvViews;

  /**
   * Subclasses must pass views in exactly this parameter order; swapping two views of the same
   * type, such as rv and rvRecommend, would still compile but would wire the wrong view.
   */
  public LayoutDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivProgressBg, LinearLayout llDynamic, RelativeLayout rlPostStates,
      RelativeLayout rlTopic, RecyclerView rv, RecyclerView rvRecommend, SmartRefreshLayout smRl,
      SmartRefreshLayout smRlRecommend, TextView tv, TextView tvPost, TextView tvProgress,
      TextView tvTopicName, TextView tvViews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProgressBg = ivProgressBg;
    this.llDynamic = llDynamic;
    this.rlPostStates = rlPostStates;
    this.rlTopic = rlTopic;
    this.rv = rv;
    this.rvRecommend = rvRecommend;
    this.smRl = smRl;
    this.smRlRecommend = smRlRecommend;
    this.tv = tv;
    this.tvPost = tvPost;
    this.tvProgress = tvProgress;
    this.tvTopicName = tvTopicName;
    this.tvViews = tvViews;
  }

  /**
   * Uses the default component set through DataBindingUtil, which is null when none has been set.
   */
  public static LayoutDynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDynamicBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (LayoutDynamicBinding)bind(bindingComponent, view, R.layout.layout_dynamic);
  }

  @Deprecated
  @NonNull
  public static LayoutDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters and the
    // view is not added to it.
    return (LayoutDynamicBinding)inflateInternal(inflater, R.layout.layout_dynamic, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the root view's layout_ attributes are not resolved against a
    // container and the caller must add the view itself.
    return (LayoutDynamicBinding)inflateInternal(inflater, R.layout.layout_dynamic, null, false, bindingComponent);
  }
}
