/*
 * Gives typed access to the base_drop_edit_view children: an EditText with id edit_password and
 * the two ImageViews iv_clear and iv_drop_arrow, under a LinearLayout root. The inflate overloads
 * build the tree and call bind, which can also wrap a tree inflated elsewhere. bind checks the
 * children in a fixed order and throws as soon as one is missing, so every field of a returned
 * binding is non-null.
 */
package com.evtavo.baisc.databinding;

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

import com.evtavo.baisc.R;

public final class BaseDropEditViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivDropArrow;

  private BaseDropEditViewBinding(@NonNull LinearLayout rootView, @NonNull EditText editPassword,
      @NonNull ImageView ivClear, @NonNull ImageView ivDropArrow) {
    this.rootView = rootView;
    this.editPassword = editPassword;
    this.ivClear = ivClear;
    this.ivDropArrow = ivDropArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDropEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDropEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; attaching is left to addView, which needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.base_drop_edit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDropEditViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order edit_password, iv_clear, iv_drop_arrow, and the first null breaks out
    // with id set to that view's id.
    missingId: {
      id = R.id.edit_password;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      // Checked last. If both iv_clear and iv_drop_arrow were absent, the exception would name
      // iv_clear, since its check breaks out first.
      id = R.id.iv_drop_arrow;
      ImageView ivDropArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDropArrow == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another type makes this cast throw ClassCastException.
      return new BaseDropEditViewBinding((LinearLayout) rootView, editPassword, ivClear,
          ivDropArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
