/*
 * Binds a ConstraintLayout-rooted title layout to an ImageView named left and a RecyclerView named
 * recycle. inflate creates the tree and defers to bind. bind requires both children and fails with
 * a NullPointerException naming the first absent id.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class BaseBottomTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView left;

  @NonNull
  public final RecyclerView recycle;

  private BaseBottomTitleLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView left,
      @NonNull RecyclerView recycle) {
    this.rootView = rootView;
    this.left = left;
    this.recycle = recycle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseBottomTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseBottomTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's own root, which bind
    // expects. Attaching is then done by addView only when asked.
    View root = inflater.inflate(R.layout.base_bottom_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseBottomTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // left is looked up before recycle, so when both are missing the message names only left.
    missingId: {
      id = R.id.left;
      ImageView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a root of any other class makes bind
      // throw ClassCastException even when both children are found.
      return new BaseBottomTitleLayoutBinding((ConstraintLayout) rootView, left, recycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
