/*
 * Wraps the diag_layout_multipage_progressbar_line layout: a RelativeLayout holding a TextView
 * content and a ProgressbarGraduation progressbar. Callers update the label and the bar through
 * these fields. The inflate overloads build the tree and pass it to bind, which requires both
 * children. bind checks content and then progressbar, and throws NullPointerException naming the
 * first ID it cannot find.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.diagnosebase.view.ProgressbarGraduation;
import com.evtavo.tt.diagnosebases.R;

public final class DiagLayoutMultipageProgressbarLineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * Typed as the ProgressbarGraduation view itself, so its own methods can be called without a
   * cast.
   */
  @NonNull
  public final ProgressbarGraduation progressbar;

  private DiagLayoutMultipageProgressbarLineBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView content, @NonNull ProgressbarGraduation progressbar) {
    this.rootView = rootView;
    this.content = content;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagLayoutMultipageProgressbarLineBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagLayoutMultipageProgressbarLineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout parameters come from the parent here. The flag decides below whether the view is
    // added to it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.diag_layout_multipage_progressbar_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagLayoutMultipageProgressbarLineBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      // Because content is checked first, a layout missing both views reports content, not
      // progressbar.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressbarGraduation progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast.
      return new DiagLayoutMultipageProgressbarLineBinding((RelativeLayout) rootView, content,
          progressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
