/*
 * Binds the title_view layout, rooted at a ConstraintLayout, to its image and text views. inflate
 * creates the view tree and passes it to bind, which looks up title_img and then title_text and
 * builds the binding only when both exist. Otherwise it throws with the name of the first missing
 * id.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeno.tpms.R;

public final class TitleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView titleImg;

  @NonNull
  public final TextView titleText;

  private TitleViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView titleImg,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleImg = titleImg;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by hand after inflation, so a true attachToParent requires a non-null
   * parent.
   */
  @NonNull
  public static TitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name below.
    int id;
    // Breaking out leaves id at the failing lookup. If only title_text is missing, id equals
    // R.id.title_text, and the cast of the root is never reached.
    missingId: {
      id = R.id.title_img;
      ImageView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new TitleViewBinding((ConstraintLayout) rootView, titleImg, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
