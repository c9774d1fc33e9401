/*
 * Binds a FrameLayout-rooted popup bar item layout to its ConstraintLayout container and its title
 * TextView. inflate builds the tree, attaching it only on request. bind finds both children by id
 * and throws a NullPointerException with the resource name of the first missing one.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class BasePopupBottomBarItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final TextView title;

  private BasePopupBottomBarItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasePopupBottomBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasePopupBottomBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning the parent, so bind always receives the layout
    // root.
    View root = inflater.inflate(R.layout.base_popup_bottom_bar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasePopupBottomBarItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the code after the block knows which view was not
    // found; cl_container is checked before title.
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Unlike BaseBottomBarItemBinding, this binding has no fm field; the root is reached only
      // through getRoot.
      return new BasePopupBottomBarItemBinding((FrameLayout) rootView, clContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
