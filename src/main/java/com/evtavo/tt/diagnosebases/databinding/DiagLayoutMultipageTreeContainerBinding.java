/*
 * Wraps the diag_layout_multipage_tree_container layout: a NestedScrollView at the top with a
 * RelativeLayout with ID trees inside, exposed as the field trees. The inflate overloads build the
 * tree and call bind. bind looks up trees and throws NullPointerException with its resource name
 * when it is missing.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagLayoutMultipageTreeContainerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This is a different view from getRoot(), which returns the enclosing NestedScrollView. Child
   * views belong in this RelativeLayout, not in the scroll view.
   */
  @NonNull
  public final RelativeLayout trees;

  private DiagLayoutMultipageTreeContainerBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout trees) {
    this.rootView = rootView;
    this.trees = trees;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagLayoutMultipageTreeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagLayoutMultipageTreeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. The view is attached just
    // below when asked, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.diag_layout_multipage_tree_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagLayoutMultipageTreeContainerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.trees;
      RelativeLayout trees = ViewBindings.findChildViewById(rootView, id);
      if (trees == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view is not a NestedScrollView, even when
      // trees was found.
      return new DiagLayoutMultipageTreeContainerBinding((NestedScrollView) rootView, trees);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
