/*
 * Abstract data-binding base for the item_medals_1 layout. It exposes the layout's image, its
 * LinearLayout and two text views as final fields set by the constructor. The inflate overloads
 * without a component fill in DataBindingUtil.getDefaultComponent and end in
 * ViewDataBinding.inflateInternal with this layout id. bind likewise delegates to
 * ViewDataBinding.bind and casts the result, and the concrete subclass decides which inflated view
 * goes into each field.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

public abstract class ItemMedals1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMedals;

  @NonNull
  public final LinearLayout llMedals;

  @NonNull
  public final TextView tvMedals;

  @NonNull
  public final TextView tvMedalsTitle;

  /**
   * _localFieldCount is handed to ViewDataBinding to size its tracking of observed fields; the
   * subclass passes 0.
   */
  public ItemMedals1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMedals, LinearLayout llMedals, TextView tvMedals, TextView tvMedalsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMedals = ivMedals;
    this.llMedals = llMedals;
    this.tvMedals = tvMedals;
    this.tvMedalsTitle = tvMedalsTitle;
  }

  @NonNull
  public static ItemMedals1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with a null parent and so never
    // attaches the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMedals1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMedals1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMedals1Binding>inflateInternal(inflater, R.layout.item_medals_1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMedals1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMedals1Binding>inflateInternal(inflater, R.layout.item_medals_1, null, false, component);
  }

  public static ItemMedals1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMedals1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_medals_1, so that the binding produced for
    // it is an ItemMedals1Binding.
    return (ItemMedals1Binding)bind(component, view, R.layout.item_medals_1);
  }
}
