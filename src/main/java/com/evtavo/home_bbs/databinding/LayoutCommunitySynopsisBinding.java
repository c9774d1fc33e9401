/*
 * Declares the typed binding for layout_community_synopsis, which exposes two ImageViews and five
 * TextViews. The subclass constructors take these from the array the library fills from the root's
 * view tree and pass them in the order of this constructor's parameters, and the constructor
 * stores them in final fields. Each inflate and bind method has a short form that supplies the
 * default binding component to a longer form, which casts the library's result for this layout id.
 */
package com.evtavo.home_bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtavo.home_bbs.R;

/**
 * Typed holder for R.layout.layout_community_synopsis: the views with ids that its scene reads.
 */
public abstract class LayoutCommunitySynopsisBinding extends ViewDataBinding {
  /**
   * The view with id iv_create_icon, from array slot 1.
   */
  @NonNull
  public final ImageView ivCreateIcon;
  /**
   * The view with id iv_manager_icon, from slot 2.
   */
  @NonNull
  public final ImageView ivManagerIcon;
  /**
   * The view with id tv_create_name, from slot 3.
   */
  @NonNull
  public final TextView tvCreateName;
  /**
   * The view with id tv_follower, from slot 4.
   */
  @NonNull
  public final TextView tvFollower;
  /**
   * The view with id tv_infomation, from slot 5. The field name keeps the id's spelling.
   */
  @NonNull
  public final TextView tvInfomation;
  /**
   * The view with id tv_join, from slot 6.
   */
  @NonNull
  public final TextView tvJoin;
  /**
   * The view with id tv_manager_name, from slot 7.
   */
  @NonNull
  public final TextView tvManagerName;

  /**
   * The view parameters follow slots 1 to 7 in order, and the field count is 0 because nothing is
   * observed.
   */
  public LayoutCommunitySynopsisBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCreateIcon, ImageView ivManagerIcon, TextView tvCreateName, TextView tvFollower, TextView tvInfomation, TextView tvJoin, TextView tvManagerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCreateIcon = ivCreateIcon;
    this.ivManagerIcon = ivManagerIcon;
    this.tvCreateName = tvCreateName;
    this.tvFollower = tvFollower;
    this.tvInfomation = tvInfomation;
    this.tvJoin = tvJoin;
    this.tvManagerName = tvManagerName;
  }

  @NonNull
  public static LayoutCommunitySynopsisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommunitySynopsisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The default or landscape subclass is returned according to the layout resource the inflater
    // resolves, and both extend this type.
    return (LayoutCommunitySynopsisBinding)inflateInternal(inflater, R.layout.layout_community_synopsis, root, attachToRoot, component);
  }

  public static LayoutCommunitySynopsisBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommunitySynopsisBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root inflated from layout_community_synopsis, since this layout id
    // selects the binding.
    return (LayoutCommunitySynopsisBinding)bind(component, view, R.layout.layout_community_synopsis);
  }
}
