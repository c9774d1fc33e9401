/*
 * Binds the diag_item_ep_dtc layout: a LinearLayout root with three TextViews whose ids are title,
 * tv_value and tv_value2. inflate creates the tree and passes it to bind, which resolves each id
 * under the root and either returns a holder with all three views or throws on the first one it
 * cannot find.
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

public final class DiagItemEpDtcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvValue2;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field always refers to a real
   * view.
   */
  private DiagItemEpDtcBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView tvValue, @NonNull TextView tvValue2) {
    this.rootView = rootView;
    this.title = title;
    this.tvValue = tvValue;
    this.tvValue2 = tvValue2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagItemEpDtcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagItemEpDtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater; the parent, when given, only provides layout
    // parameters until the check below.
    View root = inflater.inflate(R.layout.diag_item_ep_dtc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree has the three ids. The root has to be a LinearLayout because
   * of the cast when the holder is built.
   */
  @NonNull
  public static DiagItemEpDtcBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view id that was not found.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Each id is stored before its lookup so that, on failure, the error path below knows which
      // one to report.
      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_value2;
      TextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      // All three views were found, so the holder can be built with no null fields.
      return new DiagItemEpDtcBinding((LinearLayout) rootView, title, tvValue, tvValue2);
    }
    // Example: if tv_value2 is absent, id still holds tv_value2 here and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
