/*
 * Wraps the LinearLayout root of the layout_floatingx layout, which has no child views with IDs,
 * so getRoot is the binding's only view. inflate creates the view without attaching it, optionally
 * adds it to the parent, then passes it to bind for the null check and cast.
 */
package com.evtavo.baisc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtavo.baisc.R;

public final class LayoutFloatingxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutFloatingxBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatingxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment so the view is added exactly once, by addView
    // below; this needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_floatingx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingxBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the root is not a LinearLayout.
    return new LayoutFloatingxBinding((LinearLayout) rootView);
  }
}
