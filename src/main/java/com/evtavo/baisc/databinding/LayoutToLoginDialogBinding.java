/*
 * Binds the layout_to_login_dialog layout: a LinearLayout root containing two image views, three
 * text views and a RelativeLayout, each exposed as a final field. The inflate methods create the
 * tree, optionally attach it to a parent, and pass it to bind. bind resolves each child by ID and
 * constructs the binding only when all six exist. The first child it fails to find ends binding
 * with a NullPointerException naming that ID.
 */
package com.evtavo.baisc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.baisc.R;

public final class LayoutToLoginDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView ok;

  /**
   * A RelativeLayout container located by ID beneath the root, like every other child here.
   */
  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvSecondText;

  @NonNull
  public final TextView tvTitle;

  /**
   * The argument order must match the call in bind; swapping two views of the same type would
   * still compile but bind the wrong views.
   */
  private LayoutToLoginDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivClose, @NonNull TextView ok, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvSecondText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivClose = ivClose;
    this.ok = ok;
    this.rlTop = rlTop;
    this.tvSecondText = tvSecondText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; with attachToParent set to true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.layout_to_login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToLoginDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Each step assigns id before its lookup, so a break leaves id pointing at the view that was
    // absent. For example, with iv, iv_close and ok present but rl_top missing, id stays
    // R.id.rl_top and the last two lookups never run.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_second_text;
      TextView tvSecondText = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the inflated root itself to
      // be a LinearLayout.
      return new LayoutToLoginDialogBinding((LinearLayout) rootView, iv, ivClose, ok, rlTop,
          tvSecondText, tvTitle);
    }
    // getResourceName turns the integer ID into its package:type/name form for the message. It
    // throws Resources.NotFoundException instead if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
