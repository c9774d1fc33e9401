/*
 * Gives typed access to the diag_item_multipage_viewpage layout: a RelativeLayout root, also
 * published as container, and a loading TextView. Both inflate overloads lead to bind, which
 * checks the one required child and throws NullPointerException if it is absent.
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

import com.evtavo.tt.diagnosebases.R;

public final class DiagItemMultipageViewpageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView loading;

  private DiagItemMultipageViewpageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView loading) {
    this.rootView = rootView;
    this.container = container;
    this.loading = loading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagItemMultipageViewpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagItemMultipageViewpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build layout params; any attaching is done separately below,
    // so the inflated root is what gets returned.
    View root = inflater.inflate(R.layout.diag_item_multipage_viewpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagItemMultipageViewpageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // A root of another type fails at this cast before the loading view is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.loading;
      TextView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      return new DiagItemMultipageViewpageBinding((RelativeLayout) rootView, container, loading);
    }
    // Only R.id.loading can reach here, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
