/*
 * Holds typed references to the base_custom_toast_layout views. The root LinearLayout is exposed
 * twice, as getRoot and as clRoot, alongside an inner LinearLayout container and the message text.
 * inflate creates the tree and calls bind. bind looks up ll_container and tv_message by id and
 * throws a NullPointerException naming the first one missing.
 */
package com.evtavo.baisc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.baisc.R;

public final class BaseCustomToastLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clRoot;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvMessage;

  private BaseCustomToastLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clRoot,
      @NonNull LinearLayout llContainer, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.llContainer = llContainer;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseCustomToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseCustomToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach (false); addView does, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.base_custom_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCustomToastLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clRoot is the root view itself, so it needs no lookup and can never be missing. If the
      // root is not a LinearLayout, this cast throws before any child is looked up.
      LinearLayout clRoot = (LinearLayout) rootView;

      // A null result breaks out with id kept on the missing view, which the message below
      // resolves to its resource name.
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // rootView and clRoot are the same object, so getRoot() and clRoot refer to one view.
      return new BaseCustomToastLayoutBinding((LinearLayout) rootView, clRoot, llContainer,
          tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
