/*
 * Keeps typed references to six child views of the baseres_item_o2_pid_son layout under its
 * ConstraintLayout root. The inflate overloads inflate the layout and pass the root to bind. bind
 * finds each child by id and builds the binding only when all are present, otherwise it throws, so
 * a built instance has no null view fields. It matches the monitor test item binding except that
 * it has no id text view.
 */
package com.evtavo.baseres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.baseres.R;

public final class BaseresItemO2PidSonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView maxValueT;

  @NonNull
  public final TextView minValueT;

  @NonNull
  public final LinearLayout rangeLl;

  @NonNull
  public final ImageView stateImg;

  @NonNull
  public final TextView titleT;

  @NonNull
  public final TextView valueT;

  /**
   * Reached only from bind, once all six lookups have succeeded.
   */
  private BaseresItemO2PidSonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView maxValueT, @NonNull TextView minValueT, @NonNull LinearLayout rangeLl,
      @NonNull ImageView stateImg, @NonNull TextView titleT, @NonNull TextView valueT) {
    this.rootView = rootView;
    this.maxValueT = maxValueT;
    this.minValueT = minValueT;
    this.rangeLl = rangeLl;
    this.stateImg = stateImg;
    this.titleT = titleT;
    this.valueT = valueT;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseresItemO2PidSonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is created on its own, without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseresItemO2PidSonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so that the layout params match it. Attaching is left to addView so
    // that the returned root, not the parent, goes to bind. An attachToParent of true with a null
    // parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.baseres_item_o2_pid_son, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseresItemO2PidSonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup first stores its id, so a break leaves id naming the view that was not found.
      // getResourceName turns that id into the full resource name for the exception message.
      id = R.id.max_value_t;
      TextView maxValueT = ViewBindings.findChildViewById(rootView, id);
      if (maxValueT == null) {
        break missingId;
      }

      id = R.id.min_value_t;
      TextView minValueT = ViewBindings.findChildViewById(rootView, id);
      if (minValueT == null) {
        break missingId;
      }

      id = R.id.range_ll;
      LinearLayout rangeLl = ViewBindings.findChildViewById(rootView, id);
      if (rangeLl == null) {
        break missingId;
      }

      id = R.id.state_img;
      ImageView stateImg = ViewBindings.findChildViewById(rootView, id);
      if (stateImg == null) {
        break missingId;
      }

      id = R.id.title_t;
      TextView titleT = ViewBindings.findChildViewById(rootView, id);
      if (titleT == null) {
        break missingId;
      }

      id = R.id.value_t;
      TextView valueT = ViewBindings.findChildViewById(rootView, id);
      if (valueT == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a ConstraintLayout.
      return new BaseresItemO2PidSonBinding((ConstraintLayout) rootView, maxValueT, minValueT,
          rangeLl, stateImg, titleT, valueT);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
