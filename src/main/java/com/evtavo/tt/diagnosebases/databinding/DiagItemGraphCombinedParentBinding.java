/*
 * Binds the diag_item_graph_combined_parent layout: a FrameLayout root holding one
 * GraphCombinedView with id rl_customCombine. inflate produces the tree and calls bind, which
 * finds that single view and returns a holder for it, or throws if it is absent.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.diagnosebase.view.graph.GraphCombinedView;
import com.evtavo.tt.diagnosebases.R;

public final class DiagItemGraphCombinedParentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GraphCombinedView rlCustomCombine;

  /**
   * Private; an instance exists only after bind has found the GraphCombinedView.
   */
  private DiagItemGraphCombinedParentBinding(@NonNull FrameLayout rootView,
      @NonNull GraphCombinedView rlCustomCombine) {
    this.rootView = rootView;
    this.rlCustomCombine = rlCustomCombine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagItemGraphCombinedParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagItemGraphCombinedParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; the parent, if any, supplies layout parameters, and the add
    // below depends on attachToParent.
    View root = inflater.inflate(R.layout.diag_item_graph_combined_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any root with a GraphCombinedView under rl_customCombine works, but it must be a FrameLayout
   * for the cast on return.
   */
  @NonNull
  public static DiagItemGraphCombinedParentBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view id that was not found.
    int id;
    // The block has a single check, so leaving it always means rl_customCombine was missing.
    missingId: {
      id = R.id.rl_customCombine;
      GraphCombinedView rlCustomCombine = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomCombine == null) {
        break missingId;
      }

      return new DiagItemGraphCombinedParentBinding((FrameLayout) rootView, rlCustomCombine);
    }
    // The id is turned into its resource name so the exception reports which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
