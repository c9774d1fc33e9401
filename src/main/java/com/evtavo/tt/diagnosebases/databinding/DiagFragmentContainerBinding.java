/*
 * Binds a layout whose FrameLayout root must contain one FrameLayout child, fl_container. inflate
 * creates the view detached and adds it to the parent when asked. bind looks up the child and
 * throws a NullPointerException naming the id if it is absent.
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

import com.evtavo.tt.diagnosebases.R;

public final class DiagFragmentContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  private DiagFragmentContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the new view rather than the parent; attaching with
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.diag_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagFragmentContainerBinding bind(@NonNull View rootView) {
    int id = R.id.fl_container;
    FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
    if (flContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root itself must be a FrameLayout, or the cast throws ClassCastException.
    return new DiagFragmentContainerBinding((FrameLayout) rootView, flContainer);
  }
}
