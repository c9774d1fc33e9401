/*
 * Wraps the diag_layout_multipage_list_item layout, whose root LinearLayout is also exposed as
 * container. The inflate overloads build the tree and pass it to bind, which does no child lookups
 * and only checks and casts the root.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtavo.tt.diagnosebases.R;

public final class DiagLayoutMultipageListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  private DiagLayoutMultipageListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagLayoutMultipageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagLayoutMultipageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here. Attaching happens below when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.diag_layout_multipage_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagLayoutMultipageListItemBinding bind(@NonNull View rootView) {
    // This explicit check makes a null argument fail with the message "rootView" rather than
    // later, at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container and rootView end up as the same object, so work done through either field touches
    // one LinearLayout. A root of another type throws ClassCastException here.
    LinearLayout container = (LinearLayout) rootView;

    return new DiagLayoutMultipageListItemBinding((LinearLayout) rootView, container);
  }
}
