/*
 * Binds the item_action_test_button_pop_list layout, a LinearLayout root holding a TextView under
 * text_t. inflate builds the view tree and passes it to bind. bind uses the root itself as itemLl
 * and searches only for text_t, so itemLl and getRoot return the same object. If text_t is absent,
 * the exception message carries its resource name.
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

public final class ItemActionTestButtonPopListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLl;

  @NonNull
  public final TextView textT;

  private ItemActionTestButtonPopListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLl, @NonNull TextView textT) {
    this.rootView = rootView;
    this.itemLl = itemLl;
    this.textT = textT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionTestButtonPopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionTestButtonPopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind expects;
    // attachToParent true then adds it manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_action_test_button_pop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionTestButtonPopListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Assigned before any id is set, so a wrong root type surfaces as ClassCastException, not as
      // the missing-view error.
      LinearLayout itemLl = (LinearLayout) rootView;

      id = R.id.text_t;
      TextView textT = ViewBindings.findChildViewById(rootView, id);
      if (textT == null) {
        break missingId;
      }

      return new ItemActionTestButtonPopListBinding((LinearLayout) rootView, itemLl, textT);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
