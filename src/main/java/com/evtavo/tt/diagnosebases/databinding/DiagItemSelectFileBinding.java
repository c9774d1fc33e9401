/*
 * Wraps a view inflated from diag_item_select_file, exposing its icon image and its text view
 * under a RelativeLayout root. inflate inflates without attaching, adds the root to parent when
 * attachToParent is true, and then calls bind. bind looks up icon and then text by id, and on the
 * first absent one throws a NullPointerException naming that id.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagItemSelectFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  private DiagItemSelectFileBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagItemSelectFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagItemSelectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps its layout params on the root; the manual addView that
    // follows needs a non-null parent.
    View root = inflater.inflate(R.layout.diag_item_select_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagItemSelectFileBinding bind(@NonNull View rootView) {
    int id;
    // The id tracked at each step decides which resource name the error message reports.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails at this cast.
      return new DiagItemSelectFileBinding((RelativeLayout) rootView, icon, text);
    }
    // Only a break out of the labeled block gets here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
