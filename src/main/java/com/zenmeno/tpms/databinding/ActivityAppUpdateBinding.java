/*
 * Exposes the activity_app_update layout's views as final typed fields: a download TextView, a
 * FloatBubbleView, an ImageView, two further TextViews and a CommonTitleBar. The static inflate
 * overloads create the tree from R.layout.activity_app_update through
 * ViewDataBinding.inflateInternal, with or without a parent. The bind overloads instead attach to
 * an existing view through the base bind with that id. In both paths the result is cast to this
 * type.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;
import com.zenmeno.tpms.future.mvvm.update.views.FloatBubbleView;
import com.evtavo.baseres.view.CommonTitleBar;

public abstract class ActivityAppUpdateBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final FloatBubbleView bubbleView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView nowVersionTv;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView versionInfo;

  /**
   * Views arrive positionally in the order of these parameters. The constructor only stores them,
   * and each field is expected to be non-null.
   */
  public ActivityAppUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDownload, FloatBubbleView bubbleView, ImageView iv, TextView nowVersionTv,
      CommonTitleBar titleBar, TextView versionInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.bubbleView = bubbleView;
    this.iv = iv;
    this.nowVersionTv = nowVersionTv;
    this.titleBar = titleBar;
    this.versionInfo = versionInfo;
  }

  @NonNull
  public static ActivityAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so the four-argument overload is the only route that reaches
    // inflateInternal with a possibly non-null parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAppUpdateBinding>inflateInternal(inflater, R.layout.activity_app_update, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAppUpdateBinding>inflateInternal(inflater, R.layout.activity_app_update, null, false, component);
  }

  public static ActivityAppUpdateBinding bind(@NonNull View view) {
    // Uses the default component, and the cast in the overload below assumes the view was inflated
    // from activity_app_update.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAppUpdateBinding)bind(component, view, R.layout.activity_app_update);
  }
}
