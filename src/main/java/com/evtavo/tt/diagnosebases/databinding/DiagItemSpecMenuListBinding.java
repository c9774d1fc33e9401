/*
 * Wraps a view inflated from diag_item_spec_menu_list, with a title text and llMenuFirst, which is
 * the root LinearLayout itself. inflate inflates without attaching, adds the view to parent when
 * attachToParent is true, and then calls bind. bind needs only the tv_title child and throws a
 * NullPointerException naming it when it is absent.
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

public final class DiagItemSpecMenuListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMenuFirst;

  @NonNull
  public final TextView tvTitle;

  private DiagItemSpecMenuListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMenuFirst, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llMenuFirst = llMenuFirst;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagItemSpecMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagItemSpecMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root its layout params without attaching; attaching
    // happens at addView.
    View root = inflater.inflate(R.layout.diag_item_spec_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagItemSpecMenuListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as llMenuFirst; a root of another type throws a ClassCastException here.
      LinearLayout llMenuFirst = (LinearLayout) rootView;

      // tv_title is the only child looked up, so it is the only id the error can report.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DiagItemSpecMenuListBinding((LinearLayout) rootView, llMenuFirst, tvTitle);
    }
    // This is reached only when the title lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
