/*
 * Binds view_sidebar_layout: a RelativeLayout root holding the SideBarSortView sortView and the
 * TextView tvTips. inflate and bind work as in the other bindings, and any instance that is
 * returned has both fields set.
 */
package com.evtavo.baisc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.baisc.R;
import com.evtavo.baisc.widget.sidebar.SideBarSortView;

public final class ViewSidebarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SideBarSortView sortView;

  @NonNull
  public final TextView tvTips;

  private ViewSidebarLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull SideBarSortView sortView, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.sortView = sortView;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSidebarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSidebarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's RelativeLayout root even when a parent
    // is given, and the parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_sidebar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSidebarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // sortView is checked before tvTips, and id records which lookup failed; with sortView present
    // and tvTips absent, the message names tvTips.
    missingId: {
      id = R.id.sortView;
      SideBarSortView sortView = ViewBindings.findChildViewById(rootView, id);
      if (sortView == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a missing child is reported before
      // any type mismatch of the root.
      return new ViewSidebarLayoutBinding((RelativeLayout) rootView, sortView, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
