/*
 * Binds the dialog_item_menu layout, whose LinearLayout root is exposed twice: as getRoot's result
 * and as the itemLl field, both the same object. inflate builds the tree from the layout and hands
 * it to bind. bind finds the check_img ImageView and the text_t TextView, treats itemLl as the
 * root itself instead of searching for it, and throws a NullPointerException naming the first id
 * not found.
 */
package com.belrelix.welderen.specialfunction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.welderen.specialfunction.R;

public final class DialogItemMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkImg;

  @NonNull
  public final LinearLayout itemLl;

  @NonNull
  public final TextView textT;

  private DialogItemMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkImg,
      @NonNull LinearLayout itemLl, @NonNull TextView textT) {
    this.rootView = rootView;
    this.checkImg = checkImg;
    this.itemLl = itemLl;
    this.textT = textT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; attaching is done by hand below and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.check_img;
      ImageView checkImg = ViewBindings.findChildViewById(rootView, id);
      if (checkImg == null) {
        break missingId;
      }

      // itemLl is the root, not a child, so no id is assigned and no lookup is made; a root that
      // is not a LinearLayout fails with ClassCastException here.
      LinearLayout itemLl = (LinearLayout) rootView;

      id = R.id.text_t;
      TextView textT = ViewBindings.findChildViewById(rootView, id);
      if (textT == null) {
        break missingId;
      }

      return new DialogItemMenuBinding((LinearLayout) rootView, checkImg, itemLl, textT);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
