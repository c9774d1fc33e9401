/*
 * Exposes the two ImageViews of app_in_message_center, iv and iv_close, under a LinearLayout root.
 * The inflate path builds the tree and calls bind. bind finds each ImageView by id, in that order,
 * and throws a NullPointerException naming the first id it cannot find. Once construction
 * succeeds, every field is non-null.
 */
package com.evtavo.baisc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.baisc.R;

public final class AppInMessageCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivClose;

  private AppInMessageCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppInMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppInMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that any attaching happens only through the addView call below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.app_in_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppInMessageCenterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out here with id left on the missing view, so the
    // thrown message reports that resource name.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; another root type makes this cast throw.
      return new AppInMessageCenterBinding((LinearLayout) rootView, iv, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
