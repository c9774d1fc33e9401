/*
 * Binds the dialog_job_item layout, whose RelativeLayout root also serves as the llRootView field,
 * plus one tv_info text view. inflate produces the tree detached, attaches it only on request, and
 * passes it to bind. bind resolves tv_info and either returns the binding or throws with the
 * missing resource name.
 */
package com.evtavo.baisc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.baisc.R;

public final class DialogJobItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llRootView;

  @NonNull
  public final TextView tvInfo;

  /**
   * rootView and llRootView are the same object when built by bind, so changes through either
   * field affect the same view.
   */
  private DialogJobItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout llRootView,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.llRootView = llRootView;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJobItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root inflates detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJobItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that addView below is the single attach path; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_job_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJobItemBinding bind(@NonNull View rootView) {
    // The root view itself is the llRootView layout.
    RelativeLayout llRootView = (RelativeLayout) rootView;

    int id;
    missingId: {
      // tv_info is the only child lookup, so it is the only id the error message can name.
      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      return new DialogJobItemBinding((RelativeLayout) rootView, llRootView, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
