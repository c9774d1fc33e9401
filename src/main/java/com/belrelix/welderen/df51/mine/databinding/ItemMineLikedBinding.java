/*
 * Abstract data-binding type for the item_mine_liked layout that holds two image views and two
 * text views; ItemMineLikedBindingImpl is its concrete subclass. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the item_mine_liked layout
 * ID. The overloads that take no component supply DataBindingUtil.getDefaultComponent().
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

public abstract class ItemMineLikedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLiked;

  @NonNull
  public final ImageView ivLikedIcon;

  @NonNull
  public final TextView tvLikedDate;

  @NonNull
  public final TextView tvLikedName;

  /**
   * The component, root view and local field count go to ViewDataBinding. The four views are
   * stored in final fields.
   */
  public ItemMineLikedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLiked, ImageView ivLikedIcon, TextView tvLikedDate, TextView tvLikedName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLiked = ivLiked;
    this.ivLikedIcon = ivLikedIcon;
    this.tvLikedDate = tvLikedDate;
    this.tvLikedName = tvLikedName;
  }

  @NonNull
  public static ItemMineLikedBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the root is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMineLikedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the no-parent path, except that root and attachToRoot are passed through to
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Use DataBindingUtil.inflate instead.
   */
  @Deprecated
  @NonNull
  public static ItemMineLikedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation is handed to ViewDataBinding, which returns the binding created for
    // R.layout.item_mine_liked typed as this class.
    return ViewDataBinding.<ItemMineLikedBinding>inflateInternal(inflater, R.layout.item_mine_liked, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMineLikedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMineLikedBinding>inflateInternal(inflater, R.layout.item_mine_liked, null, false, component);
  }

  public static ItemMineLikedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Use DataBindingUtil.bind instead.
   */
  @Deprecated
  public static ItemMineLikedBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general ViewDataBinding, so this cast assumes the view was
    // inflated from item_mine_liked.
    return (ItemMineLikedBinding)bind(component, view, R.layout.item_mine_liked);
  }
}
