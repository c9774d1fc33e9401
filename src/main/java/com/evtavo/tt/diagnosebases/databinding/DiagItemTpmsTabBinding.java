/*
 * Binds the diag_item_tpms_tab layout, a LinearLayout holding one tab-label TextView. inflate
 * builds the view and passes it to bind, which finds tv_tab beneath the root or throws naming the
 * missing id.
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

public final class DiagItemTpmsTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTab;

  private DiagItemTpmsTabBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagItemTpmsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagItemTpmsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attachment happens through addView, so the
    // returned binding always wraps the inflated root, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.diag_item_tpms_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagItemTpmsTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_tab;
      // findChildViewById searches only the root's descendants, so a tv_tab id placed on the root
      // itself would not be found.
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      return new DiagItemTpmsTabBinding((LinearLayout) rootView, tvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
