/*
 * Binds the diaglog_make_layout view tree, which has a LinearLayout root holding an
 * AppCompatEditText, two ImageViews and a RecyclerView. inflate creates the tree and delegates to
 * bind. bind resolves the four children in field order and throws on the first one it cannot find,
 * so a constructed binding never holds a null view. Callers reach the views through the public
 * final fields and through getRoot.
 */
package com.belrelix.welderen.df51.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.welderen.df51.home.R;

public final class DiaglogMakeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded.
   */
  private DiaglogMakeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull ImageView ivClear, @NonNull ImageView ivClose,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaglogMakeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaglogMakeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, and attachToParent decides whether it is added to parent
    // afterwards.
    View root = inflater.inflate(R.layout.diaglog_make_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaglogMakeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_search;
      // The generic return type takes its type from this assignment. If the layout holds a view of
      // another type under this ID, the result is a ClassCastException, not null.
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // This resource ID is camel-case, unlike the other three, and must keep that spelling to
      // match the layout.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DiaglogMakeLayoutBinding((LinearLayout) rootView, etSearch, ivClear, ivClose,
          recyclerView);
    }
    // id still holds the ID of the lookup that failed, so the message names exactly one missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
