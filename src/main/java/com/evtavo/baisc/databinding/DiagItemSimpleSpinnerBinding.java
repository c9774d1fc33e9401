/*
 * Binds diag_item_simple_spinner, whose whole layout is a single TextView, for use as a spinner
 * row. bind does no child lookup: it checks the root for null and uses it both as the root and as
 * text1.
 */
package com.evtavo.baisc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtavo.baisc.R;

public final class DiagItemSimpleSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private DiagItemSimpleSpinnerBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagItemSimpleSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagItemSimpleSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.diag_item_simple_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagItemSimpleSpinnerBinding bind(@NonNull View rootView) {
    // With no child lookup, nothing else checks the argument, so a null root is rejected here with
    // a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 and rootView are the same object. A root that is not a TextView fails this cast with
    // ClassCastException.
    TextView text1 = (TextView) rootView;

    return new DiagItemSimpleSpinnerBinding((TextView) rootView, text1);
  }
}
