/*
 * Binds x5webview_layout: a LinearLayout root holding the FrameLayout flWebContainer, a
 * ProgressBar and a StateLayout. Callers inflate or bind once and then reach these three views
 * through final fields. bind checks them in the order container, progress bar, state layout and
 * throws on the first one it cannot find.
 */
package com.evtavo.baisc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.evtavo.baisc.R;

public final class X5webviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flWebContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final StateLayout stateLayout;

  private X5webviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flWebContainer, @NonNull ProgressBar progressBar,
      @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.flWebContainer = flWebContainer;
    this.progressBar = progressBar;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X5webviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5webviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's LinearLayout root instead of the
    // parent, while a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.x5webview_layout, parent, false);
    // Attaching happens after inflation, so the root is added as the parent's last child and bind
    // still receives the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5webviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before each lookup, a layout that has fl_web_container and
    // progress_bar but no state_layout produces a message naming state_layout.
    missingId: {
      id = R.id.fl_web_container;
      FrameLayout flWebContainer = ViewBindings.findChildViewById(rootView, id);
      if (flWebContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all three children are found.
      return new X5webviewLayoutBinding((LinearLayout) rootView, flWebContainer, progressBar,
          stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
