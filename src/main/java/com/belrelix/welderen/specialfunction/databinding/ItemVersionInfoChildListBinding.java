/*
 * Holds typed references to the views of the item_version_info_child_list layout, whose root
 * RelativeLayout also serves as subItemRl. Both inflate overloads create the layout and pass its
 * root to bind. bind looks up each required child by id and builds the instance through the
 * private constructor, or throws if a child is absent.
 */
package com.belrelix.welderen.specialfunction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.welderen.specialfunction.R;

public final class ItemVersionInfoChildListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View subItemDiverV;

  @NonNull
  public final RelativeLayout subItemRl;

  @NonNull
  public final TextView valueT;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each public field holds a
   * non-null view.
   */
  private ItemVersionInfoChildListBinding(@NonNull RelativeLayout rootView,
      @NonNull View subItemDiverV, @NonNull RelativeLayout subItemRl, @NonNull TextView valueT) {
    this.rootView = rootView;
    this.subItemDiverV = subItemDiverV;
    this.subItemRl = subItemRl;
    this.valueT = valueT;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVersionInfoChildListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVersionInfoChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // without adding the view; attaching happens below instead. parent must be non-null whenever
    // attachToParent is true, or the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_version_info_child_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVersionInfoChildListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block while id still holds the id it searched for, so the
    // code after the block can name the missing view. Reaching the return means both lookups
    // succeeded.
    missingId: {
      id = R.id.sub_item_diver_v;
      View subItemDiverV = ViewBindings.findChildViewById(rootView, id);
      if (subItemDiverV == null) {
        break missingId;
      }

      // The root itself is sub_item_rl, so it is cast rather than searched for; a root of another
      // type throws ClassCastException.
      RelativeLayout subItemRl = (RelativeLayout) rootView;

      id = R.id.value_t;
      TextView valueT = ViewBindings.findChildViewById(rootView, id);
      if (valueT == null) {
        break missingId;
      }

      return new ItemVersionInfoChildListBinding((RelativeLayout) rootView, subItemDiverV,
          subItemRl, valueT);
    }
    // For example, if value_t is absent, id is R.id.value_t here, and the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
