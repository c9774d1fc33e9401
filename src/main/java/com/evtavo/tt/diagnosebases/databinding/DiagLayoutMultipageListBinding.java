/*
 * Wraps the inflated diag_layout_multipage_list layout, a LinearLayout root holding a ListView, so
 * callers reach the list through a field instead of repeated lookups. Either inflate overload
 * builds the tree and hands it to bind, which finds the list by ID below the root and throws if it
 * is absent. bind can also wrap a tree that was inflated elsewhere.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagLayoutMultipageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView list;

  private DiagLayoutMultipageListBinding(@NonNull LinearLayout rootView, @NonNull ListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagLayoutMultipageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagLayoutMultipageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed through, so the parent only supplies layout parameters and
    // attaching happens just below. A true flag with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.diag_layout_multipage_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagLayoutMultipageListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new DiagLayoutMultipageListBinding((LinearLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
