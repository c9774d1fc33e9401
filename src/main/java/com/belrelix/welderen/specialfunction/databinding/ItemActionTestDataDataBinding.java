/*
 * Binds the item_action_test_data_data layout: three TextViews under title_t, unit_t and value_t
 * inside a LinearLayout root that is also exposed as itemLl. inflate creates the tree from the
 * layout and delegates to bind, which checks the ids in that order and returns a binding only when
 * all three exist. On the first missing id it throws a NullPointerException whose message is that
 * id's resource name, so with unit_t and value_t both absent the message names unit_t.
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

public final class ItemActionTestDataDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLl;

  @NonNull
  public final TextView titleT;

  @NonNull
  public final TextView unitT;

  @NonNull
  public final TextView valueT;

  private ItemActionTestDataDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLl, @NonNull TextView titleT, @NonNull TextView unitT,
      @NonNull TextView valueT) {
    this.rootView = rootView;
    this.itemLl = itemLl;
    this.titleT = titleT;
    this.unitT = unitT;
    this.valueT = valueT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionTestDataDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionTestDataDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root for bind; the root is
    // attached by hand afterwards, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_action_test_data_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionTestDataDataBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      LinearLayout itemLl = (LinearLayout) rootView;

      id = R.id.title_t;
      TextView titleT = ViewBindings.findChildViewById(rootView, id);
      if (titleT == null) {
        break missingId;
      }

      id = R.id.unit_t;
      TextView unitT = ViewBindings.findChildViewById(rootView, id);
      if (unitT == null) {
        break missingId;
      }

      id = R.id.value_t;
      TextView valueT = ViewBindings.findChildViewById(rootView, id);
      if (valueT == null) {
        break missingId;
      }

      return new ItemActionTestDataDataBinding((LinearLayout) rootView, itemLl, titleT, unitT,
          valueT);
    }
    // Reached only by a break, so id holds the last id assigned, the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
