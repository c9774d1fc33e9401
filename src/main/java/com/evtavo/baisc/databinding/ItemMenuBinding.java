/*
 * Inflates or wraps the item_menu layout and holds its LinearLayout root with a RecyclerView found
 * under ID rvSon. inflate creates the view and passes it to bind. bind checks that rvSon exists
 * before calling the private constructor and otherwise throws with the ID's resource name.
 */
package com.evtavo.baisc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.baisc.R;

public final class ItemMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSon;

  private ItemMenuBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSon) {
    this.rootView = rootView;
    this.rvSon = rvSon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root itself because false was passed to the inflater; passing
    // true would have returned parent instead, and bind would search and cast the wrong view.
    return bind(root);
  }

  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rvSon;
      RecyclerView rvSon = ViewBindings.findChildViewById(rootView, id);
      if (rvSon == null) {
        break missingId;
      }

      return new ItemMenuBinding((LinearLayout) rootView, rvSon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
