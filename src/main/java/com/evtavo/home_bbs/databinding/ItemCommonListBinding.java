/*
 * Binds the item_common_list layout, a RelativeLayout root with two children, through the same
 * inflate-then-bind path. bind looks up tv and then v_line, and throws naming whichever is absent
 * first.
 */
package com.evtavo.home_bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.home_bbs.R;

public final class ItemCommonListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tv;

  /**
   * Typed as plain View, so any view type carrying the v_line id satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  private ItemCommonListBinding(@NonNull RelativeLayout rootView, @NonNull TextView tv,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.tv = tv;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout root and still gives it
    // LayoutParams from the parent, when one is passed.
    View root = inflater.inflate(R.layout.item_common_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // With both found, the root is cast to RelativeLayout; a root of another type fails here
      // with ClassCastException.
      return new ItemCommonListBinding((RelativeLayout) rootView, tv, vLine);
    }
    // Turns the failing id into its resource name so the message names the entry, for example
    // id/v_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
