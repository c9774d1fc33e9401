/*
 * Wraps the top certification item layout. inflate builds the views from
 * R.layout.item_certification_top and passes the root to bind, which finds the single image view
 * and returns a binding around it. The root doubles as the rlBg field.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.welderen.df51.mine.R;

public final class ItemCertificationTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  /**
   * Refers to the same object as the root, since bind casts rootView rather than looking up a
   * child view.
   */
  @NonNull
  public final LinearLayout rlBg;

  private ItemCertificationTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull LinearLayout rlBg) {
    this.rootView = rootView;
    this.iv = iv;
    this.rlBg = rlBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCertificationTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCertificationTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here only shapes the root's layout parameters; attaching is done by
    // addView below so bind always gets the new root.
    View root = inflater.inflate(R.layout.item_certification_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCertificationTopBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // Throws ClassCastException if the view handed to bind is not a LinearLayout.
      LinearLayout rlBg = (LinearLayout) rootView;

      return new ItemCertificationTopBinding((LinearLayout) rootView, iv, rlBg);
    }
    // Only iv can be missing here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
