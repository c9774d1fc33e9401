/*
 * Wraps one inflated item_combine layout whose root is a LinearLayout, and holds direct references
 * to its check box and text view so callers don't repeat lookups. Both inflate overloads inflate
 * the layout and pass its root to bind. bind resolves each child by id and builds the holder, or
 * throws with the name of the first missing view.
 */
package com.belrelix.welderen.df51.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.welderen.df51.home.R;

public final class ItemCombineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final TextView tv;

  private ItemCombineBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cb,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.cb = cb;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCombineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCombineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root gets layout params suited to it. Attaching is
    // done separately so that bind receives the inflated root and not the parent. When
    // attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.item_combine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCombineBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ItemCombineBinding((LinearLayout) rootView, cb, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
