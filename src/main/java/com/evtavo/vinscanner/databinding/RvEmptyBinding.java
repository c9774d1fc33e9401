/*
 * Wraps the rv_empty layout, whose only view is its TextView root. inflate inflates the layout,
 * and bind wraps that root without any child lookup.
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

public final class RvEmptyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private RvEmptyBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvEmptyBinding bind(@NonNull View rootView) {
    // This explicit null check backs the annotation at runtime. A non-TextView root is caught by
    // the ClassCastException from the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RvEmptyBinding((TextView) rootView);
  }
}
