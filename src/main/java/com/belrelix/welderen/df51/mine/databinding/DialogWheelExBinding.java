/*
 * Binds the dialog_wheel_ex layout, which holds three LoopViews (yearLv, monthLv, dayLv) plus
 * close, OK and title text views under a RelativeLayout root. Both inflate overloads lead into
 * bind, which resolves the six children by id and either returns a binding with all of them set or
 * throws, naming the first missing id. The fields are final and public, so callers read the views
 * straight off the binding once it is built.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.welderen.df51.mine.R;
import com.evtavo.baisc.ui.wheel.LoopView;

public final class DialogWheelExBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoopView dayLv;

  @NonNull
  public final LoopView monthLv;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LoopView yearLv;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so none of the
   * arguments is null.
   */
  private DialogWheelExBinding(@NonNull RelativeLayout rootView, @NonNull LoopView dayLv,
      @NonNull LoopView monthLv, @NonNull TextView tvClose, @NonNull TextView tvOk,
      @NonNull TextView tvTitle, @NonNull LoopView yearLv) {
    this.rootView = rootView;
    this.dayLv = dayLv;
    this.monthLv = monthLv;
    this.tvClose = tvClose;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.yearLv = yearLv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWheelExBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is built without parent layout params and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWheelExBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step, and only
    // when asked for.
    View root = inflater.inflate(R.layout.dialog_wheel_ex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWheelExBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Lookups run in the order day_lv, month_lv, tv_close, tv_ok, tv_title, year_lv, so when
    // several views are missing, the first one in that order is the one reported.
    missingId: {
      id = R.id.day_lv;
      LoopView dayLv = ViewBindings.findChildViewById(rootView, id);
      if (dayLv == null) {
        break missingId;
      }

      id = R.id.month_lv;
      LoopView monthLv = ViewBindings.findChildViewById(rootView, id);
      if (monthLv == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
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

      id = R.id.year_lv;
      LoopView yearLv = ViewBindings.findChildViewById(rootView, id);
      if (yearLv == null) {
        break missingId;
      }

      return new DialogWheelExBinding((RelativeLayout) rootView, dayLv, monthLv, tvClose, tvOk,
          tvTitle, yearLv);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
