/*
 * Binds the share dialog layout. inflate builds the view tree from R.layout.dialog_share and hands
 * it to bind. bind looks up two RecyclerViews and a cancel TextView under the root and stores
 * them, with the root, in a new instance. Callers read the public fields to fill the lists and
 * wire the cancel action, and use getRoot to place the tree in a dialog.
 */
package com.evtavo.baisc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.baisc.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvTools;

  @NonNull
  public final TextView tvCancel;

  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull RecyclerView rvTools, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.rv = rv;
    this.rvTools = rvTools;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. The add happens below only when asked, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break leaves the first absent view's id here
    // for the error message.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_tools;
      RecyclerView rvTools = ViewBindings.findChildViewById(rootView, id);
      if (rvTools == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogShareBinding((LinearLayout) rootView, rv, rvTools, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
