/*
 * Binds the dialog_create_vehicle layout, which has a LinearLayout root with two ImageViews, one
 * nested LinearLayout and four TextViews. Both inflate overloads inflate the tree and pass its
 * root to bind. bind resolves the seven children by ID in a fixed order and constructs the binding
 * only when all of them exist. The first absent ID ends the lookup and is reported by name in a
 * NullPointerException.
 */
package com.belrelix.welderen.df51.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.welderen.df51.home.R;

public final class DialogCreateVehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llMakeYear;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvMakeYear;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvVin;

  /**
   * Only bind calls this constructor, with seven views that have already been checked to be
   * non-null.
   */
  private DialogCreateVehicleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llMakeYear, @NonNull TextView tvCreate,
      @NonNull TextView tvMakeYear, @NonNull TextView tvTips, @NonNull TextView tvVin) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.llMakeYear = llMakeYear;
    this.tvCreate = tvCreate;
    this.tvMakeYear = tvMakeYear;
    this.tvTips = tvTips;
    this.tvVin = tvVin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has default layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, and any attachment happens through addView below. This
    // call therefore fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_create_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateVehicleBinding bind(@NonNull View rootView) {
    int id;
    // Every break below leaves id set to the ID that failed, which the error path then resolves to
    // a name.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_make_year;
      // ll_make_year and tv_make_year are looked up separately, so either one being missing fails
      // the bind.
      LinearLayout llMakeYear = ViewBindings.findChildViewById(rootView, id);
      if (llMakeYear == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_make_year;
      TextView tvMakeYear = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeYear == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_vin;
      // tv_vin is the last check. Reaching the constructor call means all seven views were found.
      TextView tvVin = ViewBindings.findChildViewById(rootView, id);
      if (tvVin == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
      return new DialogCreateVehicleBinding((LinearLayout) rootView, ivClose, ivIcon, llMakeYear,
          tvCreate, tvMakeYear, tvTips, tvVin);
    }
    // If, for example, iv_icon is absent, the loop stops after iv_close succeeds, and the message
    // names the iv_icon resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
