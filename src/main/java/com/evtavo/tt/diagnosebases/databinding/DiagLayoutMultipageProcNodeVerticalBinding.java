/*
 * Wraps the diag_layout_multipage_proc_node_vertical layout, a RelativeLayout with a TextView
 * content and a ProcessNodeView node, built like the horizontal variant but from a separate layout
 * resource. The inflate overloads create the tree and hand it to bind. bind resolves both children
 * by ID and throws NullPointerException with the first unresolved resource name.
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

import com.evtavo.diagnosebase.view.ProcessNodeView;
import com.evtavo.tt.diagnosebases.R;

public final class DiagLayoutMultipageProcNodeVerticalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ProcessNodeView node;

  private DiagLayoutMultipageProcNodeVerticalBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView content, @NonNull ProcessNodeView node) {
    this.rootView = rootView;
    this.content = content;
    this.node = node;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagLayoutMultipageProcNodeVerticalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagLayoutMultipageProcNodeVerticalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps control of attaching here. The parent's layout
    // parameters still apply, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.diag_layout_multipage_proc_node_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagLayoutMultipageProcNodeVerticalBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      // Each lookup overwrites id before it runs. After a break, id is the ID that failed, e.g.
      // node if content was found but node was not.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.node;
      ProcessNodeView node = ViewBindings.findChildViewById(rootView, id);
      if (node == null) {
        break missingId;
      }

      // Only a root that is not a RelativeLayout can still fail here, with ClassCastException.
      return new DiagLayoutMultipageProcNodeVerticalBinding((RelativeLayout) rootView, content,
          node);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
