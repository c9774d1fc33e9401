/*
 * Wraps a layout whose root is itself a single TextView, so text1 and getRoot refer to the same
 * view. inflate inflates without attaching, adds the view to parent when asked, and then calls
 * bind, which does no child lookup at all.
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
    // A null parent combined with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.diag_item_simple_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagItemSimpleSpinnerBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard, and it turns a null root into
    // a NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast to TextView; any other root type throws a ClassCastException.
    TextView text1 = (TextView) rootView;

    return new DiagItemSimpleSpinnerBinding((TextView) rootView, text1);
  }
}
