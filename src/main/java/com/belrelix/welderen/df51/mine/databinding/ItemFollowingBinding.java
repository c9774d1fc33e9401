/*
 * Declares the data binding type for the following list item layout: four public view fields plus
 * static factories. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_following, and each bind overload ends in ViewDataBinding.bind. Overloads without
 * a component argument fill in DataBindingUtil.getDefaultComponent(). The concrete subclass
 * returned is chosen by the data binding library for this layout.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

/**
 * Abstract, so instances come from the factories below rather than from new. A subclass supplies
 * the dirty-flag and rebinding logic.
 */
public abstract class ItemFollowingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPersonnelIcon;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvPersonnelName;

  @NonNull
  public final TextView tvTvPersonnelDynamic;

  /**
   * The number of local fields is passed on to ViewDataBinding, which uses it to size its tracking
   * of observable fields.
   */
  public ItemFollowingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPersonnelIcon, TextView tvFollow, TextView tvPersonnelName,
      TextView tvTvPersonnelDynamic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPersonnelIcon = ivPersonnelIcon;
    this.tvFollow = tvFollow;
    this.tvPersonnelName = tvPersonnelName;
    this.tvTvPersonnelDynamic = tvTvPersonnelDynamic;
  }

  @NonNull
  public static ItemFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and routes through the deprecated overload, which inflates
    // without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation, the optional attach to root, and creating the binding for this layout id all
    // happen inside inflateInternal.
    return ViewDataBinding.<ItemFollowingBinding>inflateInternal(inflater, R.layout.item_following, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the item is inflated detached and without parent layout
    // parameters.
    return ViewDataBinding.<ItemFollowingBinding>inflateInternal(inflater, R.layout.item_following, null, false, component);
  }

  public static ItemFollowingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFollowingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout id is an ItemFollowingBinding.
    return (ItemFollowingBinding)bind(component, view, R.layout.item_following);
  }
}
