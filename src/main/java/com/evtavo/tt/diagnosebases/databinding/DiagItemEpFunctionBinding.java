/*
 * Wraps the diag_item_ep_function layout, whose root is a single TextView. That same TextView is
 * exposed as both the root and the title field, so bind searches for no children and can fail only
 * on a null or non-TextView root.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtavo.tt.diagnosebases.R;

public final class DiagItemEpFunctionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  /**
   * rootView and title always hold the same object, because bind passes the root for both.
   */
  private DiagItemEpFunctionBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagItemEpFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagItemEpFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here; adding to it depends on attachToParent
    // below.
    View root = inflater.inflate(R.layout.diag_item_ep_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagItemEpFunctionBinding bind(@NonNull View rootView) {
    // With no child lookups there is no error path for missing ids, so a null root is rejected
    // directly with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the title view. A root that is not a TextView throws a ClassCastException
    // here.
    TextView title = (TextView) rootView;

    return new DiagItemEpFunctionBinding((TextView) rootView, title);
  }
}
