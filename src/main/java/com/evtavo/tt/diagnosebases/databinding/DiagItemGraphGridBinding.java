/*
 * Binds the diag_item_graph_grid layout, whose RelativeLayout root holds a GraphView with id
 * graph_view and a TextView with id tv_title. inflate builds the tree, and bind finds the two
 * children in turn and returns a holder with both, or throws on the first one it cannot find.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.diagnosebase.view.graph.GraphView;
import com.evtavo.tt.diagnosebases.R;

public final class DiagItemGraphGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GraphView graphView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so both fields always hold views that bind has found.
   */
  private DiagItemGraphGridBinding(@NonNull RelativeLayout rootView,
      @NonNull GraphView graphView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.graphView = graphView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagItemGraphGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagItemGraphGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives only layout parameters; attaching waits for the attachToParent check below.
    View root = inflater.inflate(R.layout.diag_item_graph_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, or the cast when the holder is built fails.
   */
  @NonNull
  public static DiagItemGraphGridBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view id that was not found.
    int id;
    missingId: {
      // graph_view is checked before tv_title, so when both are missing the message names
      // graph_view.
      id = R.id.graph_view;
      GraphView graphView = ViewBindings.findChildViewById(rootView, id);
      if (graphView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both views were found, so the holder has no null fields.
      return new DiagItemGraphGridBinding((RelativeLayout) rootView, graphView, tvTitle);
    }
    // For a failed lookup, the id stored just before it becomes the name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
