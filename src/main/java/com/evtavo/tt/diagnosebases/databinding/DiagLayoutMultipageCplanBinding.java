/*
 * Binds diag_layout_multipage_cplan, whose root is a DrawerLayout that holds an ExpandableListView
 * and a ListView. Both inflate overloads go through bind, which resolves list and then option_list
 * once each. getRoot narrows the ViewBinding return type to DrawerLayout, so callers reach the
 * drawer without casting.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagLayoutMultipageCplanBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ExpandableListView list;

  @NonNull
  public final ListView optionList;

  private DiagLayoutMultipageCplanBinding(@NonNull DrawerLayout rootView,
      @NonNull ExpandableListView list, @NonNull ListView optionList) {
    this.rootView = rootView;
    this.list = list;
    this.optionList = optionList;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagLayoutMultipageCplanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagLayoutMultipageCplanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the DrawerLayout root itself rather than the parent;
    // addView attaches it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.diag_layout_multipage_cplan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagLayoutMultipageCplanBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is list, then option_list. If list is missing, the search stops there and
    // option_list is never checked.
    missingId: {
      id = R.id.list;
      ExpandableListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.option_list;
      ListView optionList = ViewBindings.findChildViewById(rootView, id);
      if (optionList == null) {
        break missingId;
      }

      // This cast requires the layout root to be a DrawerLayout; a LinearLayout root like the
      // other layouts use would throw ClassCastException here.
      return new DiagLayoutMultipageCplanBinding((DrawerLayout) rootView, list, optionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
