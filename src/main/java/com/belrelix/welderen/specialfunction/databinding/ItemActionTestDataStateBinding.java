/*
 * Binds the item_action_test_data_state layout, a LinearLayout root exposed both through getRoot
 * and as itemLl, with TextViews under text_t and value_t. inflate builds the views and hands them
 * to bind. bind uses the root as itemLl without a search, then looks up text_t before value_t. A
 * binding is created only if both are found; otherwise the first missing id is reported by name in
 * a NullPointerException.
 */
package com.belrelix.welderen.specialfunction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.welderen.specialfunction.R;

public final class ItemActionTestDataStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLl;

  @NonNull
  public final TextView textT;

  @NonNull
  public final TextView valueT;

  private ItemActionTestDataStateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLl, @NonNull TextView textT, @NonNull TextView valueT) {
    this.rootView = rootView;
    this.itemLl = itemLl;
    this.textT = textT;
    this.valueT = valueT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionTestDataStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionTestDataStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate gives back the layout root, not parent; adding to parent
    // is done by hand and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_action_test_data_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionTestDataStateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      LinearLayout itemLl = (LinearLayout) rootView;

      id = R.id.text_t;
      TextView textT = ViewBindings.findChildViewById(rootView, id);
      if (textT == null) {
        break missingId;
      }

      id = R.id.value_t;
      TextView valueT = ViewBindings.findChildViewById(rootView, id);
      if (valueT == null) {
        break missingId;
      }

      // The LinearLayout cast here is the same one already applied for itemLl, so it cannot fail
      // at this point.
      return new ItemActionTestDataStateBinding((LinearLayout) rootView, itemLl, textT, valueT);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
