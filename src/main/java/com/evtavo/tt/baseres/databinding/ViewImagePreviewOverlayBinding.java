/*
 * Binds a FrameLayout-rooted overlay layout holding one TextView, btnSave. inflate creates the
 * tree and hands it to bind. bind finds btnSave by id and throws a NullPointerException naming the
 * id when it is absent, so a built binding never holds a null button.
 */
package com.evtavo.tt.baseres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.baseres.R;

public final class ViewImagePreviewOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnSave;

  private ViewImagePreviewOverlayBinding(@NonNull FrameLayout rootView, @NonNull TextView btnSave) {
    this.rootView = rootView;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImagePreviewOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImagePreviewOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_image_preview_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImagePreviewOverlayBinding bind(@NonNull View rootView) {
    int id;
    // Even with one lookup, the labeled block keeps the same shape as the other bindings: id holds
    // the sought id so the error path after the block can report it.
    missingId: {
      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the given root is of another type.
      return new ViewImagePreviewOverlayBinding((FrameLayout) rootView, btnSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
