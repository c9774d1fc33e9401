/*
 * Holds typed references to the two TextViews, memu and tvTitle, of the
 * diag_item_history_choice_menu_list layout, whose root is a LinearLayout. Callers either use
 * inflate, which builds the view tree and hands it to bind, or call bind directly on a view that
 * is already inflated. bind looks up each child by id and throws at once if one is absent, so
 * every public field is non-null once an instance exists.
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

public final class DiagItemHistoryChoiceMenuListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView memu;

  @NonNull
  public final TextView tvTitle;

  private DiagItemHistoryChoiceMenuListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView memu, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.memu = memu;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagItemHistoryChoiceMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagItemHistoryChoiceMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating unattached lets the root take layout params from parent.
    // Attaching is done separately below, so the binding wraps the inflated root rather than the
    // parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.diag_item_history_choice_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagItemHistoryChoiceMenuListBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the exception below with its id.
    int id;
    missingId: {
      id = R.id.memu;
      TextView memu = ViewBindings.findChildViewById(rootView, id);
      if (memu == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DiagItemHistoryChoiceMenuListBinding((LinearLayout) rootView, memu, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
