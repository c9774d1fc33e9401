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

/**
 * Holds the title and tv_value TextViews of the diag_item_ep_ready_status layout under its
 * LinearLayout root.
 */
public final class DiagItemEpReadyStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvValue;

  /**
   * Only bind constructs this, after both lookups succeed, so neither field is ever null.
   */
  private DiagItemEpReadyStatusBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.title = title;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagItemEpReadyStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagItemEpReadyStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the add below happens only when attachToParent is true; the
    // parent, if any, still supplies layout parameters.
    View root = inflater.inflate(R.layout.diag_item_ep_ready_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds title, then tv_value, under the given root. On success it returns the holder; otherwise
   * it throws with the name of the first missing id. The root must be a LinearLayout for the final
   * cast.
   */
  @NonNull
  public static DiagItemEpReadyStatusBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view id that was not found.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when title was found; if this lookup fails, the message names tv_value.
      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Both views exist at this point, so the holder is complete.
      return new DiagItemEpReadyStatusBinding((LinearLayout) rootView, title, tvValue);
    }
    // Example: a root lacking both views reports title, the first id checked, since the block is
    // left at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
