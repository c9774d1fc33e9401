/*
 * Wraps a view inflated from diag_item_specia_function, exposing state and title text views, with
 * llItem being the root LinearLayout itself. inflate inflates without attaching, attaches to
 * parent only when asked, and then calls bind. bind looks up tv_state and then tv_title and throws
 * on the first that is absent, so tv_state is reported when both are missing.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagItemSpeciaFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  private DiagItemSpeciaFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItem, @NonNull TextView tvState, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagItemSpeciaFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagItemSpeciaFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and addView with a null parent throws when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.diag_item_specia_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagItemSpeciaFunctionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llItem and getRoot return the same view; a root that is not a LinearLayout fails at this
      // cast.
      LinearLayout llItem = (LinearLayout) rootView;

      // Because id is updated before each search, the message after the block names the lookup
      // that failed.
      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DiagItemSpeciaFunctionBinding((LinearLayout) rootView, llItem, tvState, tvTitle);
    }
    // This runs only after a break, when id holds the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
