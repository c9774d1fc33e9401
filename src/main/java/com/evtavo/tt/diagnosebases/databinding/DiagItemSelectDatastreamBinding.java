/*
 * Wraps a view inflated from diag_item_select_datastream, with typed fields for the rlParent
 * layout and the system-name text. inflate inflates without attaching, adds the view to parent
 * when attachToParent is true, and then calls bind. bind finds both children by id and throws with
 * the resource name of the first one that is absent.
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

public final class DiagItemSelectDatastreamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rlParent;

  @NonNull
  public final TextView tvSystemName;

  private DiagItemSelectDatastreamBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rlParent, @NonNull TextView tvSystemName) {
    this.rootView = rootView;
    this.rlParent = rlParent;
    this.tvSystemName = tvSystemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagItemSelectDatastreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagItemSelectDatastreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView does the attaching, and it fails on a
    // null parent.
    View root = inflater.inflate(R.layout.diag_item_select_datastream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagItemSelectDatastreamBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the code after the block report exactly which view was
    // missing.
    missingId: {
      id = R.id.rl_parent;
      LinearLayout rlParent = ViewBindings.findChildViewById(rootView, id);
      if (rlParent == null) {
        break missingId;
      }

      id = R.id.tv_system_name;
      TextView tvSystemName = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a different root type fails with a
      // ClassCastException.
      return new DiagItemSelectDatastreamBinding((LinearLayout) rootView, rlParent, tvSystemName);
    }
    // This is reached only through a break, with id still holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
