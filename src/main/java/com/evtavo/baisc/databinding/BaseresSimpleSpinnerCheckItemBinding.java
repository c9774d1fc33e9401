/*
 * Binds baseres_simple_spinner_check_item, a RelativeLayout row holding a CheckBox and a
 * CheckedTextView. The inflate overloads create the row and pass it to bind. bind requires both
 * children before the private constructor stores them alongside the root that getRoot returns.
 */
package com.evtavo.baisc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.baisc.R;

public final class BaseresSimpleSpinnerCheckItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final CheckedTextView ctvCheck;

  private BaseresSimpleSpinnerCheckItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbCheck, @NonNull CheckedTextView ctvCheck) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.ctvCheck = ctvCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseresSimpleSpinnerCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseresSimpleSpinnerCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params during inflation. The row is added to it
    // afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.baseres_simple_spinner_check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseresSimpleSpinnerCheckItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // cb_check is looked up first, so a row missing both children reports cb_check, while a row
      // missing only ctv_check reports ctv_check.
      id = R.id.cb_check;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.ctv_check;
      CheckedTextView ctvCheck = ViewBindings.findChildViewById(rootView, id);
      if (ctvCheck == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after both lookups, so a root of another type fails here
      // with ClassCastException rather than with the missing-view error.
      return new BaseresSimpleSpinnerCheckItemBinding((RelativeLayout) rootView, cbCheck, ctvCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
