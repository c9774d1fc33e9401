/*
 * Binds the dialog_item_input layout, exposing its ImageView under clear_img and its EditText
 * under et beside the LinearLayout root. inflate creates the views from that layout and delegates
 * to bind, which looks up both ids, clear_img first, and fails with a NullPointerException naming
 * the first one missing. Only a fully populated binding is ever returned.
 */
package com.belrelix.welderen.specialfunction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.welderen.specialfunction.R;

public final class DialogItemInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearImg;

  @NonNull
  public final EditText et;

  private DialogItemInputBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearImg,
      @NonNull EditText et) {
    this.rootView = rootView;
    this.clearImg = clearImg;
    this.et = et;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root; the manual
    // addView then attaches it and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_item_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clear_img;
      ImageView clearImg = ViewBindings.findChildViewById(rootView, id);
      if (clearImg == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      // Reached only when both views were found; a root of any type other than LinearLayout then
      // raises ClassCastException here.
      return new DialogItemInputBinding((LinearLayout) rootView, clearImg, et);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
