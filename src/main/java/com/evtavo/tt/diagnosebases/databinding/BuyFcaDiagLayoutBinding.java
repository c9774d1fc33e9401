/*
 * Binds the buy_fca_diag_layout layout: inflate creates the views, and bind finds three required
 * TextViews under the LinearLayout root and keeps them in an immutable holder, throwing with the
 * resource name of the first absent id.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class BuyFcaDiagLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAllow;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView tvContent;

  private BuyFcaDiagLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAllow,
      @NonNull TextView btnCancel, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.btnCancel = btnCancel;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyFcaDiagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyFcaDiagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params for that parent without adding
    // it. The add happens only in the branch below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.buy_fca_diag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyFcaDiagLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Checks run btn_allow, btn_cancel, tv_content in that order. If only tv_content is missing,
    // the first two lookups succeed and the message names tv_content.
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though all
      // three children were found.
      return new BuyFcaDiagLayoutBinding((LinearLayout) rootView, btnAllow, btnCancel, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
