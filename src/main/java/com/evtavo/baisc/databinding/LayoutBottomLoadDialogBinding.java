/*
 * Binds layout_bottom_load_dialog, whose RelativeLayout root holds two images, a msg text, a
 * LottieAnimationView pb and the tvBluetoothSuccess text. inflate passes the inflated root to
 * bind, which looks up the five children by id in order. bind either builds the binding or throws
 * naming the first id it could not resolve.
 */
package com.evtavo.baisc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evtavo.baisc.R;

public final class LayoutBottomLoadDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView msg;

  @NonNull
  public final LottieAnimationView pb;

  @NonNull
  public final TextView tvBluetoothSuccess;

  private LayoutBottomLoadDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCenter, @NonNull ImageView ivClose, @NonNull TextView msg,
      @NonNull LottieAnimationView pb, @NonNull TextView tvBluetoothSuccess) {
    this.rootView = rootView;
    this.ivCenter = ivCenter;
    this.ivClose = ivClose;
    this.msg = msg;
    this.pb = pb;
    this.tvBluetoothSuccess = tvBluetoothSuccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomLoadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomLoadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with parent for layout params but not attached, so the returned root
    // is the layout's own. Setting attachToParent to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_bottom_load_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomLoadDialogBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id of the view that was not found.
    int id;
    // id is reassigned before each lookup so that, on any break, it names the missing view. For
    // example, a layout without iv_close stops with id set to R.id.iv_close.
    missingId: {
      id = R.id.iv_center;
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.pb;
      // findChildViewById returns the view typed as the receiving variable, so a pb view that is
      // not a LottieAnimationView fails with ClassCastException rather than null.
      LottieAnimationView pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_success;
      TextView tvBluetoothSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothSuccess == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast.
      return new LayoutBottomLoadDialogBinding((RelativeLayout) rootView, ivCenter, ivClose, msg,
          pb, tvBluetoothSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
