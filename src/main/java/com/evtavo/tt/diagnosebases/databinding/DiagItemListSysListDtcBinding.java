/*
 * Binds the diag_item_list_sys_list_dtc layout, a LinearLayout with three TextViews held as
 * context, status and title. A caller gets an instance from inflate, which can optionally add the
 * new root to a parent, or from bind on an existing view. Either way the three children are
 * resolved once and kept in final fields, so later access needs no further lookups.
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

public final class DiagItemListSysListDtcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named context, but it is a TextView from the layout, not an Android Context.
   */
  @NonNull
  public final TextView context;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  private DiagItemListSysListDtcBinding(@NonNull LinearLayout rootView, @NonNull TextView context,
      @NonNull TextView status, @NonNull TextView title) {
    this.rootView = rootView;
    this.context = context;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagItemListSysListDtcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagItemListSysListDtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.diag_item_list_sys_list_dtc, parent, false);
    // Adding happens after inflating unattached, so the returned binding wraps the item root;
    // parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagItemListSysListDtcBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the exception below with its id.
    int id;
    missingId: {
      // Lookups run context, status, title, and the first one that returns null decides which id
      // the exception reports. For example, a layout lacking both status and title reports status.
      id = R.id.context;
      TextView context = ViewBindings.findChildViewById(rootView, id);
      if (context == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DiagItemListSysListDtcBinding((LinearLayout) rootView, context, status, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
