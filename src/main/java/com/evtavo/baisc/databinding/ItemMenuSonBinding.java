/*
 * Wraps the item_menu_son layout so callers reach its icon, name text and vTop view through typed
 * fields instead of repeated lookups. Both inflate overloads end in bind, which resolves each
 * child by id and either builds the binding or throws naming the first missing id.
 */
package com.evtavo.baisc.databinding;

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

import com.evtavo.baisc.R;

public final class ItemMenuSonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView menuName;

  @NonNull
  public final View vTop;

  private ItemMenuSonBinding(@NonNull LinearLayout rootView, @NonNull ImageView menuIcon,
      @NonNull TextView menuName, @NonNull View vTop) {
    this.rootView = rootView;
    this.menuIcon = menuIcon;
    this.menuName = menuName;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuSonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuSonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets parent supply layout params while the call still
    // returns the layout's own root. Parent must be non-null when attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_menu_son, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuSonBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id of the view that was not found.
    int id;
    // Lookups stop at the first miss. For example, with menuIcon found but menuName absent, id is
    // left as R.id.menuName and that name goes into the exception.
    missingId: {
      id = R.id.menuIcon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menuName;
      TextView menuName = ViewBindings.findChildViewById(rootView, id);
      if (menuName == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      return new ItemMenuSonBinding((LinearLayout) rootView, menuIcon, menuName, vTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
