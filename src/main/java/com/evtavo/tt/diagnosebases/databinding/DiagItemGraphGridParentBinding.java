/*
 * Wraps the diag_item_graph_grid_parent layout: a FrameLayout root with one GraphGridView child
 * whose id is graph_grid_view. Both inflate overloads end in bind, which finds that child and
 * returns a holder for it, or throws with the child's resource name if it is missing.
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

import com.evtavo.diagnosebase.view.graph.GraphGridView;
import com.evtavo.tt.diagnosebases.R;

public final class DiagItemGraphGridParentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GraphGridView graphGridView;

  /**
   * Private; only bind creates this, and only once the GraphGridView is found.
   */
  private DiagItemGraphGridParentBinding(@NonNull FrameLayout rootView,
      @NonNull GraphGridView graphGridView) {
    this.rootView = rootView;
    this.graphGridView = graphGridView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagItemGraphGridParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagItemGraphGridParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; whether the root is added depends on
    // attachToParent.
    View root = inflater.inflate(R.layout.diag_item_graph_grid_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root that is already inflated, as long as it is a FrameLayout containing
   * graph_grid_view.
   */
  @NonNull
  public static DiagItemGraphGridParentBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view id that was not found.
    int id;
    // With one check in the block, the error path always concerns graph_grid_view.
    missingId: {
      id = R.id.graph_grid_view;
      GraphGridView graphGridView = ViewBindings.findChildViewById(rootView, id);
      if (graphGridView == null) {
        break missingId;
      }

      return new DiagItemGraphGridParentBinding((FrameLayout) rootView, graphGridView);
    }
    // The numeric id becomes its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
