/*
 * Holds typed references to the diag_item_country layout, a LinearLayout root with one required
 * TextView. Inflation always ends in bind, which either returns a binding with both views set or
 * throws a NullPointerException naming the missing id.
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

public final class DiagItemCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCountry;

  private DiagItemCountryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCountry) {
    this.rootView = rootView;
    this.tvCountry = tvCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.diag_item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagItemCountryBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id set to the lookup that failed, and the error message
    // then names that id.
    missingId: {
      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      // The root is not cast until this point, so a root that is not a LinearLayout passes the
      // lookup and then throws ClassCastException.
      return new DiagItemCountryBinding((LinearLayout) rootView, tvCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
