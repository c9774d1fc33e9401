/*
 * Holds typed references to the nine views of the item_universal_setting layout: a
 * ConstraintLayout cl, two images, four text views, a Space named barrier and a plain View
 * viewLine. Static factories inflate the layout or bind an existing view. Overloads without a
 * component pass DataBindingUtil's default component on to the deprecated overloads, which give
 * ViewDataBinding the layout id. The concrete subclass finds the views and supplies them in the
 * constructor's fixed parameter order.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public abstract class ItemUniversalSettingBinding extends ViewDataBinding {
  /**
   * Declared as a Space, so only Space and View methods are available on it.
   */
  @NonNull
  public final Space barrier;

  /**
   * The subclass fills this from binding slot 0, which makes it the layout's root view.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final View viewLine;

  /**
   * Parameters run in alphabetical field order rather than the slot order the subclass uses, so
   * each view must be passed in exactly this sequence.
   */
  public ItemUniversalSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space barrier, ConstraintLayout cl, ImageView ivArrow, ImageView ivIcon, TextView tvContent,
      TextView tvInfo, TextView tvName, TextView tvNew, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.cl = cl;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvNew = tvNew;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ItemUniversalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUniversalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUniversalSettingBinding>inflateInternal(inflater, R.layout.item_universal_setting, null, false, component);
  }

  @NonNull
  public static ItemUniversalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUniversalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemUniversalSettingBinding>inflateInternal(inflater, R.layout.item_universal_setting, root, attachToRoot, component);
  }

  public static ItemUniversalSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUniversalSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding that ViewDataBinding creates, and the result is cast to
    // this type.
    return (ItemUniversalSettingBinding)bind(component, view, R.layout.item_universal_setting);
  }
}
