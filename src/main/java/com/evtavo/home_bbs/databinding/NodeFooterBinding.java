/*
 * Binds the node_footer layout, a LinearLayout root that must contain a TextView with ID
 * tv_expand. Both inflate overloads end in bind, which checks the tree and builds a holder of
 * final fields whose getRoot returns that root.
 */
package com.evtavo.home_bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.home_bbs.R;

public final class NodeFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind passes the root view for both.
   */
  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final TextView tvExpand;

  private NodeFooterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFooter,
      @NonNull TextView tvExpand) {
    this.rootView = rootView;
    this.llFooter = llFooter;
    this.tvExpand = tvExpand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NodeFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NodeFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so bind receives the inflated
    // root itself. parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.node_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NodeFooterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one throw path. A root that is not a
    // LinearLayout fails the cast with ClassCastException before any lookup.
    missingId: {
      LinearLayout llFooter = (LinearLayout) rootView;

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      return new NodeFooterBinding((LinearLayout) rootView, llFooter, tvExpand);
    }
    // getResourceName returns the full package:type/entry form, so the message names the ID as
    // package:id/tv_expand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
