/*
 * Wraps the diag_popup_item_tpms_unit_change layout, whose root is itself a single TextView, and
 * exposes that view both as the root and as unit.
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

public final class DiagPopupItemTpmsUnitChangeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView unit;

  private DiagPopupItemTpmsUnitChangeBinding(@NonNull TextView rootView, @NonNull TextView unit) {
    this.rootView = rootView;
    this.unit = unit;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagPopupItemTpmsUnitChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagPopupItemTpmsUnitChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so bind always receives the layout
    // root. Passing attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.diag_popup_item_tpms_unit_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagPopupItemTpmsUnitChangeBinding bind(@NonNull View rootView) {
    // Rejects null even though the parameter is annotated NonNull, and names the argument in the
    // exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed: the root is cast once and used twice, so unit and getRoot()
    // return the same object. A root that is not a TextView throws ClassCastException.
    TextView unit = (TextView) rootView;

    return new DiagPopupItemTpmsUnitChangeBinding((TextView) rootView, unit);
  }
}
