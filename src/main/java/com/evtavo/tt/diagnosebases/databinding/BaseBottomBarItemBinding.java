/*
 * Binds a FrameLayout-rooted bottom bar item layout to its container, a divider View, a title
 * TextView and the root itself. bind checks the children in the order cl_container, line, title,
 * and throws on the first one missing.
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

public final class BaseBottomBarItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Holds the same object as the root; no child lookup backs it.
   */
  @NonNull
  public final FrameLayout fm;

  @NonNull
  public final View line;

  @NonNull
  public final TextView title;

  private BaseBottomBarItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull FrameLayout fm, @NonNull View line,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.fm = fm;
    this.line = line;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseBottomBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseBottomBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_bottom_bar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseBottomBarItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      // No lookup is done here: fm is the root cast to FrameLayout, so it cannot be missing and
      // bind never throws for it. fm and getRoot() return the same view.
      FrameLayout fm = (FrameLayout) rootView;

      id = R.id.line;
      // Typed as plain View, so a view of any class under this id passes.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BaseBottomBarItemBinding((FrameLayout) rootView, clContainer, fm, line, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
