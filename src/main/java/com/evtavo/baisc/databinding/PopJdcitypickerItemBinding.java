/*
 * Binds pop_jdcitypicker_item, a RelativeLayout root holding the TextView name and the ImageView
 * selectImg. It follows the same inflate-then-bind path as the other bindings, and bind fails on
 * the first child it cannot find.
 */
package com.evtavo.baisc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.baisc.R;

public final class PopJdcitypickerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView selectImg;

  private PopJdcitypickerItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView name,
      @NonNull ImageView selectImg) {
    this.rootView = rootView;
    this.name = name;
    this.selectImg = selectImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopJdcitypickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopJdcitypickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only provides layout params; the returned view is the
    // RelativeLayout root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.pop_jdcitypicker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopJdcitypickerItemBinding bind(@NonNull View rootView) {
    int id;
    // name is looked up before selectImg, so if both are missing the exception names name; the
    // cast to RelativeLayout happens only once both children are found.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.selectImg;
      ImageView selectImg = ViewBindings.findChildViewById(rootView, id);
      if (selectImg == null) {
        break missingId;
      }

      return new PopJdcitypickerItemBinding((RelativeLayout) rootView, name, selectImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is "Missing required view with ID: " followed by the resource name of the id
    // that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
