/*
 * Binds the base_container_scene_layout tree, exposing its root LinearLayout and a single
 * FrameLayout child with id constraint. The inflate overloads build the tree and pass it to bind.
 * bind does one lookup and fails fast with a NullPointerException naming constraint if that child
 * is absent, so a constructed binding never holds a null child.
 */
package com.evtavo.baisc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.baisc.R;

public final class BaseContainerSceneLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout constraint;

  private BaseContainerSceneLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout constraint) {
    this.rootView = rootView;
    this.constraint = constraint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseContainerSceneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the tree comes back detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseContainerSceneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the addView call attaches, because the inflater is told false. A true attachToParent
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.base_container_scene_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseContainerSceneLayoutBinding bind(@NonNull View rootView) {
    // With only one required child, a direct null check replaces the labelled-block pattern used
    // for layouts with several children.
    int id = R.id.constraint;
    FrameLayout constraint = ViewBindings.findChildViewById(rootView, id);
    if (constraint == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout or this cast throws.
    return new BaseContainerSceneLayoutBinding((LinearLayout) rootView, constraint);
  }
}
