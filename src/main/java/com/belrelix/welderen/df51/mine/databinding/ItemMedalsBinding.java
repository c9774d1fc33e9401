/*
 * Abstract data-binding base for the item_medals layout, holding its icon, the LinearLayout and
 * two text views as final fields. The inflate overloads that take no component use
 * DataBindingUtil.getDefaultComponent and reach ViewDataBinding.inflateInternal with
 * R.layout.item_medals. Both bind overloads go through ViewDataBinding.bind with the same layout
 * id and cast the result, and which view lands in which field is set by the concrete subclass.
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

public abstract class ItemMedalsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMedals;

  @NonNull
  public final LinearLayout llMedals;

  @NonNull
  public final TextView tvMedals;

  @NonNull
  public final TextView tvMedalsTitle;

  /**
   * The constructor only stores the views it is given; _localFieldCount goes to ViewDataBinding
   * for observed-field tracking, and the subclass passes 0.
   */
  public ItemMedalsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMedals, LinearLayout llMedals, TextView tvMedals, TextView tvMedalsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMedals = ivMedals;
    this.llMedals = llMedals;
    this.tvMedals = tvMedals;
    this.tvMedalsTitle = tvMedalsTitle;
  }

  @NonNull
  public static ItemMedalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the two-argument overload, so the view is inflated with a null parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMedalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMedalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMedalsBinding>inflateInternal(inflater, R.layout.item_medals, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMedalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMedalsBinding>inflateInternal(inflater, R.layout.item_medals, null, false, component);
  }

  public static ItemMedalsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMedalsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view belonging to item_medals, so that the binding created for it is
    // an ItemMedalsBinding.
    return (ItemMedalsBinding)bind(component, view, R.layout.item_medals);
  }
}
