/*
 * Binds the dialog_wheel layout to typed fields: a close image, a LoopView and two text views
 * under a RelativeLayout root. Callers either inflate the layout through one of the inflate
 * overloads, which all end in bind, or call bind on a view tree they already have. bind looks up
 * each child by id in a fixed order and throws as soon as one is missing, so a returned binding
 * holds four non-null views.
 */
package com.belrelix.welderen.df51.mine.databinding;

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

import com.belrelix.welderen.df51.mine.R;
import com.evtavo.baisc.ui.wheel.LoopView;

public final class DialogWheelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LoopView loopView;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  private DialogWheelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LoopView loopView, @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.loopView = loopView;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWheelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWheelBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.loopView;
      LoopView loopView = ViewBindings.findChildViewById(rootView, id);
      if (loopView == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new DialogWheelBinding((RelativeLayout) rootView, ivClose, loopView, tvOk, tvTitle);
    }
    // Reached only through a break, with id still holding the lookup that failed; for example, if
    // iv_close is found but loopView is not, the message names loopView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
