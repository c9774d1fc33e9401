/*
 * Binds one item_obd_scan layout: a LinearLayout root that holds a help image, a title background
 * layout, a type label, two health text views and a nested RecyclerView. inflate creates the tree
 * and sends its root to bind. bind resolves the children by id in declaration order and returns a
 * holder, or throws naming the first id that was not found. rlMyDevice is not looked up; it is the
 * root itself, so getRoot and rlMyDevice return the same LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.welderen.df51.home.R;

public final class ItemObdScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTypehelp;

  @NonNull
  public final LinearLayout llTitleBg;

  @NonNull
  public final LinearLayout rlMyDevice;

  /**
   * bind only locates this nested list and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvDtcsSon;

  @NonNull
  public final TextView tvDtctype;

  @NonNull
  public final TextView tvHealth1;

  @NonNull
  public final TextView tvHealth2;

  private ItemObdScanBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTypehelp,
      @NonNull LinearLayout llTitleBg, @NonNull LinearLayout rlMyDevice,
      @NonNull RecyclerView rvDtcsSon, @NonNull TextView tvDtctype, @NonNull TextView tvHealth1,
      @NonNull TextView tvHealth2) {
    this.rootView = rootView;
    this.ivTypehelp = ivTypehelp;
    this.llTitleBg = llTitleBg;
    this.rlMyDevice = rlMyDevice;
    this.rvDtcsSon = rvDtcsSon;
    this.tvDtctype = tvDtctype;
    this.tvHealth1 = tvHealth1;
    this.tvHealth2 = tvHealth2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemObdScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemObdScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_obd_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemObdScanBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, and after a break it identifies the missing view.
    // For example, it holds R.id.tv_health_2 if every other child was found but the second health
    // text was not.
    int id;
    missingId: {
      id = R.id.iv_typehelp;
      ImageView ivTypehelp = ViewBindings.findChildViewById(rootView, id);
      if (ivTypehelp == null) {
        break missingId;
      }

      id = R.id.ll_title_bg;
      LinearLayout llTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBg == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since findChildViewById only looks beneath the
      // root. The lookups resume afterward with rvDtcsSon.
      LinearLayout rlMyDevice = (LinearLayout) rootView;

      id = R.id.rvDtcsSon;
      RecyclerView rvDtcsSon = ViewBindings.findChildViewById(rootView, id);
      if (rvDtcsSon == null) {
        break missingId;
      }

      id = R.id.tv_dtctype;
      TextView tvDtctype = ViewBindings.findChildViewById(rootView, id);
      if (tvDtctype == null) {
        break missingId;
      }

      id = R.id.tv_health_1;
      TextView tvHealth1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHealth1 == null) {
        break missingId;
      }

      id = R.id.tv_health_2;
      TextView tvHealth2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHealth2 == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, the same cast already done for rlMyDevice.
      return new ItemObdScanBinding((LinearLayout) rootView, ivTypehelp, llTitleBg, rlMyDevice,
          rvDtcsSon, tvDtctype, tvHealth1, tvHealth2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
