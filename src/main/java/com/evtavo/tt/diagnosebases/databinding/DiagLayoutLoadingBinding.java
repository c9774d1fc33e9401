/*
 * Binds the diag_layout_loading layout, which exposes no child views, so the holder carries only
 * its LinearLayout root. Inflation still passes through bind, but there are no id lookups to fail.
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

public final class DiagLayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DiagLayoutLoadingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, and attachment is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.diag_layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagLayoutLoadingBinding bind(@NonNull View rootView) {
    // With no children to resolve, a null root is the only input rejected here, and the message is
    // just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DiagLayoutLoadingBinding((LinearLayout) rootView);
  }
}
