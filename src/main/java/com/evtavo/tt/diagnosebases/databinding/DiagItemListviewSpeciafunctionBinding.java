/*
 * Binds the diag_item_listview_speciafunction layout, whose RelativeLayout root contains a
 * LinearLayout, item_specia_layout. inflate builds the tree and passes it to bind, which needs
 * only that one child. Unlike getRoot, itemSpeciaLayout is a child inside the root, not the root
 * itself.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagItemListviewSpeciafunctionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id below the root, so it is a separate view from rootView even though both are
   * containers.
   */
  @NonNull
  public final LinearLayout itemSpeciaLayout;

  private DiagItemListviewSpeciafunctionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout itemSpeciaLayout) {
    this.rootView = rootView;
    this.itemSpeciaLayout = itemSpeciaLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagItemListviewSpeciafunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagItemListviewSpeciafunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.diag_item_listview_speciafunction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagItemListviewSpeciafunctionBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the exception below with its id.
    int id;
    missingId: {
      id = R.id.item_specia_layout;
      // The assignment target types the result, so the view under this id must be a LinearLayout
      // or a ClassCastException follows.
      LinearLayout itemSpeciaLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemSpeciaLayout == null) {
        break missingId;
      }

      return new DiagItemListviewSpeciafunctionBinding((RelativeLayout) rootView, itemSpeciaLayout);
    }
    // With a single lookup, this message can only name item_specia_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
