/*
 * View-binding (not data-binding) wrapper for layout_empty_view, whose root is a LinearLayout and
 * which exposes no child views; inflate builds the tree and bind wraps it.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrelix.welderen.df51.mine.R;

public final class LayoutEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutEmptyViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewBinding bind(@NonNull View rootView) {
    // A null root fails here with a named NullPointerException; a root of another type fails the
    // cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutEmptyViewBinding((LinearLayout) rootView);
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the real parent without attaching lets the parent supply layout params;
    // the view is added by hand afterwards, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
