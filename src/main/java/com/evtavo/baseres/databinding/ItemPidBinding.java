/*
 * Gives typed access to the views of the item_pid layout: a LinearLayout root holding text views,
 * two image views, nested layouts, a RecyclerView and two plain views. Callers get an instance
 * from inflate, which inflates the layout and hands its root to bind, or from bind on a view
 * inflated elsewhere. bind resolves every child once, and the constructor stores them in final
 * fields, so later access needs no lookups. The binding keeps no state beyond these references.
 */
package com.evtavo.baseres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.baseres.R;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once
 * an instance exists.
 */
public final class ItemPidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final TextView footer;

  @NonNull
  public final ImageView imperial;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout parentLl;

  @NonNull
  public final RelativeLayout rl;

  /**
   * Only exposed here; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvSon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvVal;

  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vCenterLine;

  private ItemPidBinding(@NonNull LinearLayout rootView, @NonNull ImageView expand,
      @NonNull TextView footer, @NonNull ImageView imperial, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout parentLl, @NonNull RelativeLayout rl, @NonNull RecyclerView rvSon,
      @NonNull TextView tvTitle, @NonNull TextView tvUnit, @NonNull TextView tvVal,
      @NonNull View vBottomLine, @NonNull View vCenterLine) {
    this.rootView = rootView;
    this.expand = expand;
    this.footer = footer;
    this.imperial = imperial;
    this.llRoot = llRoot;
    this.parentLl = parentLl;
    this.rl = rl;
    this.rvSon = rvSon;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.tvVal = tvVal;
    this.vBottomLine = vBottomLine;
    this.vCenterLine = vCenterLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPidBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, while attaching
    // is done separately below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPidBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID that failed
    // and skips the return. For example, if footer is absent, id equals R.id.footer when control
    // reaches the throw.
    missingId: {
      id = R.id.expand;
      ImageView expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.imperial;
      ImageView imperial = ViewBindings.findChildViewById(rootView, id);
      if (imperial == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.parent_ll;
      LinearLayout parentLl = ViewBindings.findChildViewById(rootView, id);
      if (parentLl == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rvSon;
      RecyclerView rvSon = ViewBindings.findChildViewById(rootView, id);
      if (rvSon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_val;
      TextView tvVal = ViewBindings.findChildViewById(rootView, id);
      if (tvVal == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      id = R.id.v_center_line;
      View vCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (vCenterLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child was found.
      return new ItemPidBinding((LinearLayout) rootView, expand, footer, imperial, llRoot,
          parentLl, rl, rvSon, tvTitle, tvUnit, tvVal, vBottomLine, vCenterLine);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
