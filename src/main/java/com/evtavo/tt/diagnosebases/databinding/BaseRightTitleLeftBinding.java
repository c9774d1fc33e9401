/*
 * Binds a ConstraintLayout-rooted title bar layout to five children: a FrameLayout, a
 * LinearLayout, a ConstraintLayout and two TextViews, one of them named pager_num. Control runs
 * from either inflate overload into bind. bind verifies the children in a fixed order and either
 * returns a fully populated binding or throws.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class BaseRightTitleLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView pagerNum;

  @NonNull
  public final ConstraintLayout timeLayout;

  @NonNull
  public final TextView titleBarBack;

  private BaseRightTitleLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backLayout, @NonNull LinearLayout linearLayout,
      @NonNull TextView pagerNum, @NonNull ConstraintLayout timeLayout,
      @NonNull TextView titleBarBack) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.linearLayout = linearLayout;
    this.pagerNum = pagerNum;
    this.timeLayout = timeLayout;
    this.titleBarBack = titleBarBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRightTitleLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRightTitleLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView gives the same tree as attaching
    // directly, but keeps inflate's return value as the layout root for bind.
    View root = inflater.inflate(R.layout.base_right_title_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRightTitleLeftBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go back_layout, linearLayout, pager_num, time_layout, title_bar_back, and id always
    // holds the current one. For example, if time_layout is missing, the message names time_layout
    // after the first three lookups succeed.
    missingId: {
      id = R.id.back_layout;
      FrameLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.pager_num;
      TextView pagerNum = ViewBindings.findChildViewById(rootView, id);
      if (pagerNum == null) {
        break missingId;
      }

      id = R.id.time_layout;
      ConstraintLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.title_bar_back;
      TextView titleBarBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBack == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups, so a missing child is
      // reported before a wrong root type would be.
      return new BaseRightTitleLeftBinding((ConstraintLayout) rootView, backLayout, linearLayout,
          pagerNum, timeLayout, titleBarBack);
    }
    // getResourceName gives the id in package:type/entry form, and it may itself throw
    // Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
