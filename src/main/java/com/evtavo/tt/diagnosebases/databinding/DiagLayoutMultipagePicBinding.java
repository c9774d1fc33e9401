/*
 * Wraps the diag_layout_multipage_pic layout, a LinearLayout holding an AppCompatImageView with ID
 * content, which is exposed as a field for setting the picture. The inflate overloads create the
 * tree and pass it to bind. bind finds the image view below the root and throws
 * NullPointerException with the resource name when the ID is not found.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagLayoutMultipagePicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView content;

  private DiagLayoutMultipagePicBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagLayoutMultipagePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagLayoutMultipagePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still letting it use the parent's
    // layout parameters. Attaching is done just below, and it needs a non-null parent when the
    // flag is true.
    View root = inflater.inflate(R.layout.diag_layout_multipage_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagLayoutMultipagePicBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.content;
      // The lookup searches below rootView, so an image view that is itself the root would not be
      // found and would trigger the exception.
      AppCompatImageView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // A non-LinearLayout root throws ClassCastException at this cast, after the child lookup has
      // already succeeded.
      return new DiagLayoutMultipagePicBinding((LinearLayout) rootView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
