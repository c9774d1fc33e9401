/*
 * Binds the dialog_wheel_make layout: a search EditText with a clean icon, the llSearch
 * RelativeLayout, a close icon, a title and a RecyclerView, all under a RelativeLayout root.
 * Creation follows one path: either inflate overload builds the view tree and hands it to bind,
 * which checks all six ids and builds the binding only when every one is found. The binding keeps
 * no state beyond these view references, so the list's adapter and any search handling are left to
 * whoever holds it.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.welderen.df51.mine.R;

public final class DialogWheelMakeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout llSearch;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that every instance comes from bind with all six views already checked for null.
   */
  private DialogWheelMakeBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivClean, @NonNull ImageView ivClose, @NonNull RelativeLayout llSearch,
      @NonNull RecyclerView rvList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClean = ivClean;
    this.ivClose = ivClose;
    this.llSearch = llSearch;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWheelMakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWheelMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true it must be
    // non-null, because it is used directly in the next step.
    View root = inflater.inflate(R.layout.dialog_wheel_make, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWheelMakeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below, with id
    // already set to the view that was not found.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clean;
      ImageView ivClean = ViewBindings.findChildViewById(rootView, id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_search;
      // findChildViewById returns whatever view carries this id; if ll_search is some other widget
      // class, the assignment throws ClassCastException instead of the missing-view error.
      RelativeLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root; a layout with any other root type fails here.
      return new DialogWheelMakeBinding((RelativeLayout) rootView, etSearch, ivClean, ivClose,
          llSearch, rvList, tvTitle);
    }
    // For example, a layout without rv_list yields a message ending in the full resource name of
    // rv_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
