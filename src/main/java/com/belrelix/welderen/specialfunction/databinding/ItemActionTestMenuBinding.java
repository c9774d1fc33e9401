/*
 * Binds the item_action_test_menu layout: an ImageView under check_img and a TextView under text_t
 * inside a LinearLayout root, which also serves as the itemLl field. inflate builds the tree from
 * the layout and passes it to bind. bind searches for check_img, takes the root itself as itemLl,
 * then searches for text_t. It returns a binding only when both lookups succeed and otherwise
 * throws a NullPointerException naming the first missing id.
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

public final class ItemActionTestMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkImg;

  @NonNull
  public final LinearLayout itemLl;

  @NonNull
  public final TextView textT;

  private ItemActionTestMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkImg,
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
  public static ItemActionTestMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionTestMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using attachToRoot false keeps the return value as the layout root; when attachToParent is
    // true it is attached manually, so parent must not be null.
    View root = inflater.inflate(R.layout.item_action_test_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionTestMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.check_img;
      ImageView checkImg = ViewBindings.findChildViewById(rootView, id);
      if (checkImg == null) {
        break missingId;
      }

      // No id is set for itemLl because it is the root, so a root that is not a LinearLayout fails
      // with ClassCastException.
      LinearLayout itemLl = (LinearLayout) rootView;

      id = R.id.text_t;
      TextView textT = ViewBindings.findChildViewById(rootView, id);
      if (textT == null) {
        break missingId;
      }

      return new ItemActionTestMenuBinding((LinearLayout) rootView, checkImg, itemLl, textT);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
