/*
 * Binds the search-view layout into final fields. The layout is a ConstraintLayout root with an
 * EditText, a clear icon and a TextView. inflate always passes the fresh root to bind, which looks
 * up et, iv_clear and tv in that order and builds the instance only when all three exist.
 */
package com.evtavo.tt.baseres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.baseres.R;

public final class LayoutSearchViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tv;

  private LayoutSearchViewBinding(@NonNull ConstraintLayout rootView, @NonNull EditText et,
      @NonNull ImageView ivClear, @NonNull TextView tv) {
    this.rootView = rootView;
    this.et = et;
    this.ivClear = ivClear;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the returned root is unattached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params even when not attaching. If attachToParent is true, parent
    // must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout causes a ClassCastException here, after all three
      // lookups succeed.
      return new LayoutSearchViewBinding((ConstraintLayout) rootView, et, ivClear, tv);
    }
    // id names the view that broke out first, e.g. iv_clear when both it and tv are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
