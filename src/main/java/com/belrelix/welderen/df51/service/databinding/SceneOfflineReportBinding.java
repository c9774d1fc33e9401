/*
 * Binds the scene_offline_report layout with plain view binding. bind looks up a web container
 * frame, a progress bar and a StateLayout under the given root and wraps them together with the
 * root LinearLayout. Both inflate overloads funnel into bind, so a layout missing any of the three
 * ids fails with a NullPointerException naming the absent id. There is no dirty tracking or
 * rebinding; the fields are set once in the private constructor.
 */
package com.belrelix.welderen.df51.service.databinding;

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

import com.belrelix.welderen.df51.service.R;
import com.drake.statelayout.StateLayout;

public final class SceneOfflineReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flWebContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final StateLayout stateLayout;

  private SceneOfflineReportBinding(@NonNull LinearLayout rootView,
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
  public static SceneOfflineReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneOfflineReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout parameters, then adds
    // the view by hand below; this way the method returns the layout's own root rather than the
    // parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.scene_offline_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneOfflineReportBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup in this labelled block breaks out on a miss, leaving id holding the one that
    // failed.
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

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // here.
      return new SceneOfflineReportBinding((LinearLayout) rootView, flWebContainer, progressBar,
          stateLayout);
    }
    // For example, if progress_bar is absent, id still holds R.id.progress_bar and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
