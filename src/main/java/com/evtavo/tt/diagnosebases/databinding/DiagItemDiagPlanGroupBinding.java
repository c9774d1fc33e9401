/*
 * Wraps the plan group layout, whose root is itself the single text view, so the binding needs no
 * child lookups.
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

public final class DiagItemDiagPlanGroupBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSystem;

  private DiagItemDiagPlanGroupBinding(@NonNull TextView rootView, @NonNull TextView tvSystem) {
    this.rootView = rootView;
    this.tvSystem = tvSystem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagItemDiagPlanGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagItemDiagPlanGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand afterwards; a true attachToParent with a null parent
    // throws from addView.
    View root = inflater.inflate(R.layout.diag_item_diag_plan_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagItemDiagPlanGroupBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of an id search and gives a NullPointerException with
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvSystem and the root are the same object, and a root that is not a TextView fails here with
    // a ClassCastException.
    TextView tvSystem = (TextView) rootView;

    return new DiagItemDiagPlanGroupBinding((TextView) rootView, tvSystem);
  }
}
