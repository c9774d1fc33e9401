/*
 * View binding for the week-or-month selection dialog layout: a LinearLayout root with a close
 * ImageView, a RecyclerView, and ok and week TextViews. inflate builds the hierarchy and hands it
 * to bind. bind resolves the four children by id and returns a binding only when all are present.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.baisc.R;

public final class DialogSelectWeekOrMoonDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Exposed as found, with no adapter or layout manager set by this binding. The caller has to
   * supply both before the list can show rows.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvOk;

  /**
   * Uses the same R.id.tv_week resource as DialogSelectDataBinding; lookup is per root, so the
   * two layouts do not clash.
   */
  @NonNull
  public final TextView tvWeek;

  private DialogSelectWeekOrMoonDataBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvContent, @NonNull TextView tvOk,
      @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvContent = rvContent;
    this.tvOk = tvOk;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectWeekOrMoonDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectWeekOrMoonDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Attaching is done by hand after inflation. With attachToRoot true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_select_week_or_moon_data, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectWeekOrMoonDataBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_close, rv_content, tv_ok, tv_week. The first null ends the
    // block, so with both iv_close and tv_ok absent the message names iv_close.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the given root is a LinearLayout.
      return new DialogSelectWeekOrMoonDataBinding((LinearLayout) rootView, ivClose, rvContent,
          tvOk, tvWeek);
    }
    // id still holds the id that was not found, and getResourceName gives its readable name for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
