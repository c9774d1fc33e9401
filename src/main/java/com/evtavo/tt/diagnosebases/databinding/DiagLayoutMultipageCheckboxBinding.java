/*
 * Binds the diag_layout_multipage_checkbox layout and holds its LinearLayout root, a CheckBox and
 * a TextView title. Both inflate overloads feed the inflated root to bind, which resolves both
 * children in a fixed order and builds the holder only when every one is present.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagLayoutMultipageCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView title;

  private DiagLayoutMultipageCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkbox, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagLayoutMultipageCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagLayoutMultipageCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root that bind expects, and
    // addView does any attaching with a non-null parent.
    View root = inflater.inflate(R.layout.diag_layout_multipage_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagLayoutMultipageCheckboxBinding bind(@NonNull View rootView) {
    int id;
    // checkbox is checked before title, so when both are missing the exception names checkbox.
    // When only title is missing, id has moved on to R.id.title and that is reported.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All lookups passed at this point, so every public field is non-null; the root must still
      // be a LinearLayout for the cast to succeed.
      return new DiagLayoutMultipageCheckboxBinding((LinearLayout) rootView, checkbox, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
