/*
 * Gives typed access to the diag_item_list_dropdown_textview layout: a RelativeLayout root,
 * exposed both through getRoot and as itemLayout, and one TextView named username. inflate builds
 * the tree from the layout and passes it to bind. bind resolves username by id and throws if it is
 * absent.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagItemListDropdownTextviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView username;

  private DiagItemListDropdownTextviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemLayout, @NonNull TextView username) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.username = username;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagItemListDropdownTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagItemListDropdownTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.diag_item_list_dropdown_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagItemListDropdownTextviewBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the exception below with its id.
    int id;
    missingId: {
      // Taken before any id is assigned, so it needs no lookup. If the root is not a
      // RelativeLayout, this cast fails with ClassCastException rather than the missing-view
      // exception.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      return new DiagItemListDropdownTextviewBinding((RelativeLayout) rootView, itemLayout,
          username);
    }
    // Only the username lookup can reach this point, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
