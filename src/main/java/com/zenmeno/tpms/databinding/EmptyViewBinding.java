/*
 * A plain view binding, not a data binding one, for the empty_view layout: a ConstraintLayout root
 * holding one ImageView. inflate always inflates detached, adds the root to the parent itself when
 * asked, then calls bind. bind looks up the iv child and throws if it is absent.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeno.tpms.R;

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  private EmptyViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens in the next step, so bind receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to the shared error path below.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // Assumes the bound view is the ConstraintLayout root of empty_view; any other root type
      // throws ClassCastException.
      return new EmptyViewBinding((ConstraintLayout) rootView, iv);
    }
    // The failing id is turned into its full resource name, in package:type/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
