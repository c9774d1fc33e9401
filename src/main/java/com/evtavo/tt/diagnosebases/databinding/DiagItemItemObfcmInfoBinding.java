/*
 * Wraps the diag_item_item_obfcm_info layout, a LinearLayout that holds the tvDsName and tvDsValue
 * TextViews. inflate creates the views and delegates to bind, which resolves both children by id
 * in that order. The instance is constructed only after both are found, so a caller never sees a
 * partly filled binding.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagItemItemObfcmInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDsName;

  @NonNull
  public final TextView tvDsValue;

  private DiagItemItemObfcmInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDsName,
      @NonNull TextView tvDsValue) {
    this.rootView = rootView;
    this.tvDsName = tvDsName;
    this.tvDsValue = tvDsValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagItemItemObfcmInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagItemItemObfcmInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.diag_item_item_obfcm_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagItemItemObfcmInfoBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the exception below with its id.
    int id;
    missingId: {
      // Checks run in field order. If both children are absent, only tv_ds_name appears in the
      // exception message, because the block exits at the first miss.
      id = R.id.tv_ds_name;
      TextView tvDsName = ViewBindings.findChildViewById(rootView, id);
      if (tvDsName == null) {
        break missingId;
      }

      id = R.id.tv_ds_value;
      TextView tvDsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDsValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DiagItemItemObfcmInfoBinding((LinearLayout) rootView, tvDsName, tvDsValue);
    }
    // id still holds the lookup that failed, so getResourceName turns it into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
