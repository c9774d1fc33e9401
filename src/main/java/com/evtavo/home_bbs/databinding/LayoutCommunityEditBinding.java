/*
 * Collects ten views of R.layout.layout_community_edit as typed, final fields: one ImageButton,
 * two ImageViews, five RelativeLayouts and two TextViews. Subclass constructors fill them from a
 * mapped bindings array. The static inflate and bind methods return a binding of this type for a
 * new or an existing view tree. The shorter overloads supply DataBindingUtil's default component
 * and forward to the deprecated ones.
 */
package com.evtavo.home_bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtavo.home_bbs.R;

/**
 * Typed holder for R.layout.layout_community_edit: the views with ids that its scene reads.
 */
public abstract class LayoutCommunityEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibtnToolbarLeft;
  @NonNull
  public final ImageView ivCommunalIcon;
  @NonNull
  public final ImageView ivIcon;
  @NonNull
  public final RelativeLayout rlCommunityIntroduction;
  @NonNull
  public final RelativeLayout rlCommunityName;
  @NonNull
  public final RelativeLayout rlSelectCommunity;
  @NonNull
  public final RelativeLayout rlSelectCommunityPhoto;
  @NonNull
  public final RelativeLayout rlUserManagement;
  @NonNull
  public final TextView tvCommunityBgNameDesc;
  @NonNull
  public final TextView tvName;

  /**
   * With ten views of only three widget types, order matters. The five RelativeLayout arguments go
   * to the rows in the order introduction, name, select community, select photo, user management,
   * and a swap would still compile but wire up the wrong views.
   */
  public LayoutCommunityEditBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton ibtnToolbarLeft, ImageView ivCommunalIcon, ImageView ivIcon, RelativeLayout rlCommunityIntroduction, RelativeLayout rlCommunityName, RelativeLayout rlSelectCommunity, RelativeLayout rlSelectCommunityPhoto, RelativeLayout rlUserManagement, TextView tvCommunityBgNameDesc, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibtnToolbarLeft = ibtnToolbarLeft;
    this.ivCommunalIcon = ivCommunalIcon;
    this.ivIcon = ivIcon;
    this.rlCommunityIntroduction = rlCommunityIntroduction;
    this.rlCommunityName = rlCommunityName;
    this.rlSelectCommunity = rlSelectCommunity;
    this.rlSelectCommunityPhoto = rlSelectCommunityPhoto;
    this.rlUserManagement = rlUserManagement;
    this.tvCommunityBgNameDesc = tvCommunityBgNameDesc;
    this.tvName = tvName;
  }

  @NonNull
  public static LayoutCommunityEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommunityEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The new binding's root is the top view of the layout; when attachToRoot is true, that view
    // is also added to root.
    return (LayoutCommunityEditBinding)inflateInternal(inflater, R.layout.layout_community_edit, root, attachToRoot, component);
  }

  public static LayoutCommunityEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommunityEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that was already inflated from this layout instead of creating a new one.
    return (LayoutCommunityEditBinding)bind(component, view, R.layout.layout_community_edit);
  }
}
