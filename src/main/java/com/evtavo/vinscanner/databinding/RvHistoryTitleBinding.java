/*
 * Gives typed access to the refresh image and title text of the rv_history_title layout, under a
 * ConstraintLayout root. inflate builds the view and passes its root to bind. bind finds both
 * children before creating the binding, or throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.evtavo.vinscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.vinscanner.R;

public final class RvHistoryTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgRefresh;

  @NonNull
  public final TextView tvTitle;

  private RvHistoryTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgRefresh, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgRefresh = imgRefresh;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvHistoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvHistoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_history_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvHistoryTitleBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    // img_refresh is checked before tv_title, so if both are missing only img_refresh is named.
    // The break skips the return and carries that ID to the error.
    missingId: {
      id = R.id.img_refresh;
      AppCompatImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both references are known to be non-null here. The cast still requires the root to be a
      // ConstraintLayout.
      return new RvHistoryTitleBinding((ConstraintLayout) rootView, imgRefresh, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
