/*
 * Wraps the diag_layout_multipage_module layout: a NestedScrollView at the top and, inside it, a
 * LinearLayout with ID root that is exposed as the field root. The inflate overloads build the
 * tree and call bind, which looks up that LinearLayout and throws NullPointerException naming the
 * ID if it is missing.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagLayoutMultipageModuleBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This is a different object from getRoot(), which returns the outer NestedScrollView. Code that
   * adds child views should use this field, not getRoot().
   */
  @NonNull
  public final LinearLayout root;

  private DiagLayoutMultipageModuleBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagLayoutMultipageModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagLayoutMultipageModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. attachToParent set to true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.diag_layout_multipage_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagLayoutMultipageModuleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated top view is not a NestedScrollView, for
      // example if the layout's outer view type changes.
      return new DiagLayoutMultipageModuleBinding((NestedScrollView) rootView, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
