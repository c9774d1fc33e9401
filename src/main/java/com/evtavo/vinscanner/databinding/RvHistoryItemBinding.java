/*
 * Gives typed access to the views of the rv_history_item layout: two images, two texts and a plain
 * view. inflate builds the row and passes its root to bind. bind returns a binding only when all
 * five children are found under a ConstraintLayout root. The final fields never change afterwards,
 * so the binding stays tied to that one row.
 */
package com.evtavo.vinscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.vinscanner.R;

public final class RvHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgHistoryConfirm;

  @NonNull
  public final AppCompatImageView imgHistoryDelete;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVin;

  @NonNull
  public final View vLine;

  private RvHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgHistoryConfirm, @NonNull AppCompatImageView imgHistoryDelete,
      @NonNull TextView tvTime, @NonNull TextView tvVin, @NonNull View vLine) {
    this.rootView = rootView;
    this.imgHistoryConfirm = imgHistoryConfirm;
    this.imgHistoryDelete = imgHistoryDelete;
    this.tvTime = tvTime;
    this.tvVin = tvVin;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching because attaching would make LayoutInflater return
    // the parent. The optional addView then attaches the row, so a true flag requires a parent.
    View root = inflater.inflate(R.layout.rv_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvHistoryItemBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    // The order of the lookups matters for errors. For example, if both tv_time and v_line are
    // absent, the break happens at tv_time and the message names only tv_time, because v_line is
    // never reached.
    missingId: {
      id = R.id.img_history_confirm;
      AppCompatImageView imgHistoryConfirm = ViewBindings.findChildViewById(rootView, id);
      if (imgHistoryConfirm == null) {
        break missingId;
      }

      id = R.id.img_history_delete;
      AppCompatImageView imgHistoryDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgHistoryDelete == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_vin;
      TextView tvVin = ViewBindings.findChildViewById(rootView, id);
      if (tvVin == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // A root of any other class than ConstraintLayout throws ClassCastException here.
      return new RvHistoryItemBinding((ConstraintLayout) rootView, imgHistoryConfirm,
          imgHistoryDelete, tvTime, tvVin, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
