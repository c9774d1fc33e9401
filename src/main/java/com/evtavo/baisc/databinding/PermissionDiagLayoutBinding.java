/*
 * Binds the permission_diag_layout layout, whose LinearLayout root contains twenty-two child views
 * with IDs. They are two TextViews with btn IDs, four ConstraintLayouts, one nested LinearLayout,
 * five ImageViews and ten further TextViews, all exposed as final fields. inflate creates the tree
 * and passes it to bind. bind looks up each child in turn and constructs the binding only once all
 * twenty-two are found, so any returned instance has every field set. The first missing view
 * aborts the whole bind with an exception naming its ID.
 */
package com.evtavo.baisc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.baisc.R;

public final class PermissionDiagLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the interface's View return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAllow;

  @NonNull
  public final TextView btnCancel;

  /**
   * Like every field below, this view is found by searching the root's descendants through
   * ViewBindings.findChildViewById; the root view itself is not matched.
   */
  @NonNull
  public final ConstraintLayout clBle;

  @NonNull
  public final ConstraintLayout clFile;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final ConstraintLayout clNotice;

  /**
   * Because lookups start at the root's children, this nested LinearLayout is always a different
   * view from rootView.
   */
  @NonNull
  public final LinearLayout diagView;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivBle;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final TextView tvAccountMessage;

  @NonNull
  public final TextView tvAccountTitle;

  @NonNull
  public final TextView tvBleMessage;

  @NonNull
  public final TextView tvBleTitle;

  @NonNull
  public final TextView tvFileMessage;

  @NonNull
  public final TextView tvFileTitle;

  @NonNull
  public final TextView tvLocationMessage;

  @NonNull
  public final TextView tvLocationTitle;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNoticeMessage;

  /**
   * Parameter order mirrors field order, and bind passes arguments in exactly this order. Swapping
   * two arguments of the same type, such as two TextViews, would compile but bind the wrong views.
   */
  private PermissionDiagLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAllow,
      @NonNull TextView btnCancel, @NonNull ConstraintLayout clBle, @NonNull ConstraintLayout clFile,
      @NonNull ConstraintLayout clLocation, @NonNull ConstraintLayout clNotice,
      @NonNull LinearLayout diagView, @NonNull ImageView ivAccount, @NonNull ImageView ivBle,
      @NonNull ImageView ivFile, @NonNull ImageView ivLocation, @NonNull ImageView ivNotice,
      @NonNull TextView tvAccountMessage, @NonNull TextView tvAccountTitle,
      @NonNull TextView tvBleMessage, @NonNull TextView tvBleTitle,
      @NonNull TextView tvFileMessage, @NonNull TextView tvFileTitle,
      @NonNull TextView tvLocationMessage, @NonNull TextView tvLocationTitle,
      @NonNull TextView tvNotice, @NonNull TextView tvNoticeMessage) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.btnCancel = btnCancel;
    this.clBle = clBle;
    this.clFile = clFile;
    this.clLocation = clLocation;
    this.clNotice = clNotice;
    this.diagView = diagView;
    this.ivAccount = ivAccount;
    this.ivBle = ivBle;
    this.ivFile = ivFile;
    this.ivLocation = ivLocation;
    this.ivNotice = ivNotice;
    this.tvAccountMessage = tvAccountMessage;
    this.tvAccountTitle = tvAccountTitle;
    this.tvBleMessage = tvBleMessage;
    this.tvBleTitle = tvBleTitle;
    this.tvFileMessage = tvFileMessage;
    this.tvFileTitle = tvFileTitle;
    this.tvLocationMessage = tvLocationMessage;
    this.tvLocationTitle = tvLocationTitle;
    this.tvNotice = tvNotice;
    this.tvNoticeMessage = tvNoticeMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionDiagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionDiagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attachment happens in the next
    // step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.permission_diag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionDiagLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Lookups run in alphabetical ID order, so when several views are missing, the earliest in
    // that order is reported. For example, with both cl_file and tv_notice absent, the break after
    // cl_file leaves id at R.id.cl_file and tv_notice is never searched.
    missingId: {
      id = R.id.btn_allow;
      TextView btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The four ConstraintLayout lookups follow, each failing the whole bind if its container is
      // absent, even though the buttons above were already found.
      id = R.id.cl_ble;
      ConstraintLayout clBle = ViewBindings.findChildViewById(rootView, id);
      if (clBle == null) {
        break missingId;
      }

      id = R.id.cl_file;
      ConstraintLayout clFile = ViewBindings.findChildViewById(rootView, id);
      if (clFile == null) {
        break missingId;
      }

      id = R.id.cl_location;
      ConstraintLayout clLocation = ViewBindings.findChildViewById(rootView, id);
      if (clLocation == null) {
        break missingId;
      }

      id = R.id.cl_notice;
      ConstraintLayout clNotice = ViewBindings.findChildViewById(rootView, id);
      if (clNotice == null) {
        break missingId;
      }

      // The diag_view ID must sit on a view beneath the root; if only the root carried it, this
      // lookup would fail, since the search skips the root.
      id = R.id.diag_view;
      LinearLayout diagView = ViewBindings.findChildViewById(rootView, id);
      if (diagView == null) {
        break missingId;
      }

      // The five image views are looked up next; all of them are required, so the layout must
      // contain every one for bind to succeed.
      id = R.id.iv_account;
      ImageView ivAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivAccount == null) {
        break missingId;
      }

      id = R.id.iv_ble;
      ImageView ivBle = ViewBindings.findChildViewById(rootView, id);
      if (ivBle == null) {
        break missingId;
      }

      id = R.id.iv_file;
      ImageView ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      // The ten remaining text views come last in the alphabetical order, so a missing text view
      // is reported only when every container and image view was found.
      id = R.id.tv_account_message;
      TextView tvAccountMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountMessage == null) {
        break missingId;
      }

      id = R.id.tv_account_title;
      TextView tvAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_ble_message;
      TextView tvBleMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvBleMessage == null) {
        break missingId;
      }

      id = R.id.tv_ble_title;
      TextView tvBleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBleTitle == null) {
        break missingId;
      }

      id = R.id.tv_file_message;
      TextView tvFileMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFileMessage == null) {
        break missingId;
      }

      id = R.id.tv_file_title;
      TextView tvFileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFileTitle == null) {
        break missingId;
      }

      id = R.id.tv_location_message;
      TextView tvLocationMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationMessage == null) {
        break missingId;
      }

      id = R.id.tv_location_title;
      TextView tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_notice_message;
      TextView tvNoticeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeMessage == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeed; the cast requires the inflated root
      // itself to be a LinearLayout.
      return new PermissionDiagLayoutBinding((LinearLayout) rootView, btnAllow, btnCancel, clBle,
          clFile, clLocation, clNotice, diagView, ivAccount, ivBle, ivFile, ivLocation, ivNotice,
          tvAccountMessage, tvAccountTitle, tvBleMessage, tvBleTitle, tvFileMessage, tvFileTitle,
          tvLocationMessage, tvLocationTitle, tvNotice, tvNoticeMessage);
    }
    // id still holds the failing lookup's ID, and getResourceName expands it to its full
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
