/*
 * Typed holder for the layout_def_search view tree, exposing ten views as final fields: a search
 * EditText, four ImageViews, two TextViews, a LinearLayout, a FrameLayout and a FastFlowLayout.
 * The static inflate and bind methods all pass R.layout.layout_def_search to ViewDataBinding,
 * which creates the concrete binding and supplies the views found in the tree to the constructor
 * below. Overloads without a component argument use DataBindingUtil.getDefaultComponent(), so
 * either path yields the same kind of binding.
 */
package com.welderen.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welderen.mall.R;
import com.evtavo.baisc.widget.FastFlowLayout;

public abstract class LayoutDefSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearchInfo;

  @NonNull
  public final FrameLayout flContent;

  /**
   * FastFlowLayout comes from com.evtavo.baisc.widget, so that class must be on the classpath
   * for this binding to load.
   */
  @NonNull
  public final FastFlowLayout flowLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final TextView tvForYou;

  @NonNull
  public final TextView tvSearch;

  /**
   * Subclasses pass the ten views in this exact order after finding them in the tree; each is
   * stored once in a final field and kept for the binding's lifetime.
   */
  public LayoutDefSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearchInfo, FrameLayout flContent, FastFlowLayout flowLayout, ImageView ivBack,
      ImageView ivClean, ImageView ivDel, ImageView ivSearchIcon, LinearLayout llHistory,
      TextView tvForYou, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchInfo = etSearchInfo;
    this.flContent = flContent;
    this.flowLayout = flowLayout;
    this.ivBack = ivBack;
    this.ivClean = ivClean;
    this.ivDel = ivDel;
    this.ivSearchIcon = ivSearchIcon;
    this.llHistory = llHistory;
    this.tvForYou = tvForYou;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static LayoutDefSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, like every overload here that takes none.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDefSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return ViewDataBinding.<LayoutDefSearchBinding>inflateInternal(inflater, R.layout.layout_def_search, null, false, component);
  }

  @NonNull
  public static LayoutDefSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDefSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only provides layout
    // params for the new root view.
    return ViewDataBinding.<LayoutDefSearchBinding>inflateInternal(inflater, R.layout.layout_def_search, root, attachToRoot, component);
  }

  public static LayoutDefSearchBinding bind(@NonNull View view) {
    // Binds an already inflated tree with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDefSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of a layout_def_search tree.
    return (LayoutDefSearchBinding)bind(component, view, R.layout.layout_def_search);
  }
}
