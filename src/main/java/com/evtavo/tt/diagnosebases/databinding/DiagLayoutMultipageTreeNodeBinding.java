/*
 * Wraps an inflated row whose root is a LinearLayout and exposes its text view and two image views
 * as typed fields. Both inflate overloads create the view and then pass it to bind, which looks up
 * each child by id once, so callers can reuse the fields without further lookups. Binding fails at
 * once with an exception naming the first required child that cannot be found.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagLayoutMultipageTreeNodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView tag;

  private DiagLayoutMultipageTreeNodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull AppCompatImageView icon, @NonNull AppCompatImageView tag) {
    this.rootView = rootView;
    this.content = content;
    this.icon = icon;
    this.tag = tag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagLayoutMultipageTreeNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagLayoutMultipageTreeNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added to the parent afterwards, so the
    // layout root, not the parent, is what reaches bind; when attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.diag_layout_multipage_tree_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagLayoutMultipageTreeNodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tag;
      AppCompatImageView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DiagLayoutMultipageTreeNodeBinding((LinearLayout) rootView, content, icon, tag);
    }
    // Reached only through a break, so id still holds the id that failed; for example, if content
    // and icon are found but tag is not, the message names the tag id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
