/*
 * Binds base_layout, which has a RelativeLayout root and four required children: a FrameLayout fl
 * and three views typed only as View, nbholder, sbholder and top_alarm. The inflate overloads
 * build the tree and pass it to bind. bind finds the children by id in a fixed order and throws as
 * soon as one is missing, so a constructed binding never holds a null child.
 */
package com.evtavo.baisc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.baisc.R;

public final class BaseLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final View nbholder;

  @NonNull
  public final View sbholder;

  @NonNull
  public final View topAlarm;

  private BaseLayoutBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout fl,
      @NonNull View nbholder, @NonNull View sbholder, @NonNull View topAlarm) {
    this.rootView = rootView;
    this.fl = fl;
    this.nbholder = nbholder;
    this.sbholder = sbholder;
    this.topAlarm = topAlarm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree detached, with no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so only addView attaches; that call needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.base_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id on the missing view. If fl, nbholder and sbholder
    // resolve but top_alarm does not, the message names top_alarm.
    missingId: {
      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      // nbholder, sbholder and top_alarm are looked up as plain View, so any widget type under
      // those ids satisfies the lookup; only fl must be a FrameLayout.
      id = R.id.nbholder;
      View nbholder = ViewBindings.findChildViewById(rootView, id);
      if (nbholder == null) {
        break missingId;
      }

      id = R.id.sbholder;
      View sbholder = ViewBindings.findChildViewById(rootView, id);
      if (sbholder == null) {
        break missingId;
      }

      id = R.id.top_alarm;
      View topAlarm = ViewBindings.findChildViewById(rootView, id);
      if (topAlarm == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new BaseLayoutBinding((RelativeLayout) rootView, fl, nbholder, sbholder, topAlarm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
