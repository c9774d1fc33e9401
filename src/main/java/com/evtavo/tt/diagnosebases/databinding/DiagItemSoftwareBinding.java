/*
 * Wraps a view inflated from diag_item_software, giving typed fields for the car software name and
 * version text views. rvRoot is the root LinearLayout itself, not a child. inflate inflates
 * without attaching, attaches to parent only on request, and then calls bind. bind finds the two
 * text views by id and throws a NullPointerException naming the first one that is missing.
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

public final class DiagItemSoftwareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rvRoot;

  @NonNull
  public final TextView tvCarSoftName;

  @NonNull
  public final TextView tvCarSoftVersion;

  private DiagItemSoftwareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rvRoot,
      @NonNull TextView tvCarSoftName, @NonNull TextView tvCarSoftVersion) {
    this.rootView = rootView;
    this.rvRoot = rvRoot;
    this.tvCarSoftName = tvCarSoftName;
    this.tvCarSoftVersion = tvCarSoftVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagItemSoftwareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagItemSoftwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView attaches the view afterwards and fails
    // when parent is null.
    View root = inflater.inflate(R.layout.diag_item_software, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagItemSoftwareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is taken from the root, so no id lookup can fail for it. A root that is not a
      // LinearLayout throws a ClassCastException before any search.
      LinearLayout rvRoot = (LinearLayout) rootView;

      // id is set before each search so the message after the block names the missing view.
      id = R.id.tv_car_soft_name;
      TextView tvCarSoftName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarSoftName == null) {
        break missingId;
      }

      id = R.id.tv_car_soft_version;
      TextView tvCarSoftVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCarSoftVersion == null) {
        break missingId;
      }

      return new DiagItemSoftwareBinding((LinearLayout) rootView, rvRoot, tvCarSoftName,
          tvCarSoftVersion);
    }
    // This runs only when a lookup returned null and broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
