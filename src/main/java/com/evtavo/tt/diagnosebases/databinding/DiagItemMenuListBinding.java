/*
 * Binds the diag_item_menu_list layout, whose LinearLayout root is exposed both through getRoot
 * and as menuListItem, with one TextView, title, beneath it. bind casts the root to fill
 * menuListItem, then looks up title by id. If title is absent, it throws with that id's name.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagItemMenuListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so a listener or layout change set through one shows
   * through the other.
   */
  @NonNull
  public final LinearLayout menuListItem;

  @NonNull
  public final TextView title;

  private DiagItemMenuListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout menuListItem, @NonNull TextView title) {
    this.rootView = rootView;
    this.menuListItem = menuListItem;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagItemMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagItemMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.diag_item_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagItemMenuListBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the exception below with its id.
    int id;
    missingId: {
      // Taken from the root with no lookup. If the root is not a LinearLayout, this cast throws
      // ClassCastException before any id check.
      LinearLayout menuListItem = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast twice, once here for rootView and once above for menuListItem; both casts
      // yield the same reference.
      return new DiagItemMenuListBinding((LinearLayout) rootView, menuListItem, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
