/*
 * Inflates or wraps the item_list_login_dropdown layout, holding its RelativeLayout root, an
 * ImageView under ID delete and a TextView under tv_user_name. The overloads chain from inflate to
 * bind, and bind is the single place that builds an instance. Each field is therefore set once and
 * is never null afterward.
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

public final class ItemListLoginDropdownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView tvUserName;

  private ItemListLoginDropdownBinding(@NonNull RelativeLayout rootView, @NonNull ImageView delete,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.delete = delete;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListLoginDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListLoginDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new view rather than parent; when attachToParent is true,
    // parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.item_list_login_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListLoginDropdownBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first required view that is missing.
    int id;
    missingId: {
      // delete is looked up first, so if both it and tv_user_name are missing, the exception names
      // only delete because the break happens before id changes.
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; passing a LinearLayout, for example,
      // throws ClassCastException even after both children were found.
      return new ItemListLoginDropdownBinding((RelativeLayout) rootView, delete, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
