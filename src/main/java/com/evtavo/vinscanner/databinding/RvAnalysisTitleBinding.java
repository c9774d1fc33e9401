/*
 * Wraps the rv_analysis_title layout, whose root is a single TextView with no children to look up.
 * inflate inflates the layout and bind wraps the resulting root.
 */
package com.evtavo.vinscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtavo.vinscanner.R;

public final class RvAnalysisTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private RvAnalysisTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvAnalysisTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvAnalysisTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_analysis_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvAnalysisTitleBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly here despite the annotation. A root that is not a TextView fails
    // at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RvAnalysisTitleBinding((TextView) rootView);
  }
}
