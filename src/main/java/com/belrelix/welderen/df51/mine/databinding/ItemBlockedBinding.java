/*
 * Declares the data-binding type for the item_blocked layout, with an icon ImageView and the name
 * and unblock text views. Its static inflate and bind overloads all go through ViewDataBinding,
 * either directly or by passing DataBindingUtil's default component to the deprecated overloads
 * that take one. The concrete subclass is what those calls actually create.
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

public abstract class ItemBlockedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnblock;

  /**
   * Receives views that the subclass has already located, so the fields are fixed for the life of
   * the binding.
   */
  public ItemBlockedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvName, TextView tvUnblock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvUnblock = tvUnblock;
  }

  @NonNull
  public static ItemBlockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBlockedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller adds getRoot() to a view group itself.
    return ViewDataBinding.<ItemBlockedBinding>inflateInternal(inflater, R.layout.item_blocked, null, false, component);
  }

  @NonNull
  public static ItemBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBlockedBinding>inflateInternal(inflater, R.layout.item_blocked, root, attachToRoot, component);
  }

  public static ItemBlockedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBlockedBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree by layout id, then casts the generic ViewDataBinding result to
    // this type.
    return (ItemBlockedBinding)bind(component, view, R.layout.item_blocked);
  }
}
