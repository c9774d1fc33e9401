/*
 * Wraps the dialog_dtc_submit layout. The layout has a LinearLayout root with eight required
 * children: an EditText, four TextViews, an ImageView, a nested LinearLayout and a RecyclerView.
 * inflate creates the view tree and passes it to bind. bind looks up the children in the same
 * order as the constructor parameters and builds the binding only if every one is present. If any
 * child is missing, bind throws a NullPointerException that names the first absent ID, so callers
 * never receive a binding with a null field.
 */
package com.belrelix.welderen.df51.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.welderen.df51.home.R;

public final class DialogDtcSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText descriptionEt;

  @NonNull
  public final TextView descriptionLengthT;

  @NonNull
  public final ImageView expandImg;

  @NonNull
  public final TextView feedbackT;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final LinearLayout typeLl;

  @NonNull
  public final RecyclerView typeRv;

  @NonNull
  public final TextView typeT;

  /**
   * Only bind calls this constructor, after all eight lookups have returned non-null views.
   */
  private DialogDtcSubmitBinding(@NonNull LinearLayout rootView, @NonNull EditText descriptionEt,
      @NonNull TextView descriptionLengthT, @NonNull ImageView expandImg,
      @NonNull TextView feedbackT, @NonNull TextView tvCancel, @NonNull LinearLayout typeLl,
      @NonNull RecyclerView typeRv, @NonNull TextView typeT) {
    this.rootView = rootView;
    this.descriptionEt = descriptionEt;
    this.descriptionLengthT = descriptionLengthT;
    this.expandImg = expandImg;
    this.feedbackT = feedbackT;
    this.tvCancel = tvCancel;
    this.typeLl = typeLl;
    this.typeRv = typeRv;
    this.typeT = typeT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDtcSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form leaves the view detached and gives it no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDtcSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached even when a parent is passed. It is added afterwards only if
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_dtc_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDtcSubmitBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all eight lookups a single error path, and id carries the ID whose
    // lookup failed.
    missingId: {
      id = R.id.description_et;
      // If a view of another type sits under this ID, the assignment throws ClassCastException
      // rather than producing null.
      EditText descriptionEt = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEt == null) {
        break missingId;
      }

      id = R.id.description_length_t;
      TextView descriptionLengthT = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLengthT == null) {
        break missingId;
      }

      id = R.id.expand_img;
      ImageView expandImg = ViewBindings.findChildViewById(rootView, id);
      if (expandImg == null) {
        break missingId;
      }

      id = R.id.feedback_t;
      TextView feedbackT = ViewBindings.findChildViewById(rootView, id);
      if (feedbackT == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // type_ll, type_rv and type_t are three distinct IDs, each checked on its own.
      id = R.id.type_ll;
      LinearLayout typeLl = ViewBindings.findChildViewById(rootView, id);
      if (typeLl == null) {
        break missingId;
      }

      id = R.id.type_rv;
      RecyclerView typeRv = ViewBindings.findChildViewById(rootView, id);
      if (typeRv == null) {
        break missingId;
      }

      id = R.id.type_t;
      // type_t is the last check. Passing it means every required view was found.
      TextView typeT = ViewBindings.findChildViewById(rootView, id);
      if (typeT == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type fails here.
      return new DialogDtcSubmitBinding((LinearLayout) rootView, descriptionEt, descriptionLengthT,
          expandImg, feedbackT, tvCancel, typeLl, typeRv, typeT);
    }
    // If, for example, expand_img is missing, the first two lookups pass, id stays
    // R.id.expand_img, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
