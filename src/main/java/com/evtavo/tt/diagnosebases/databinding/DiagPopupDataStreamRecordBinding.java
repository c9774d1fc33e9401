/*
 * Holds typed references to the views of the data stream record popup, whose root is a
 * LinearLayout. inflate builds the layout without letting the inflater attach it, adds the root to
 * the parent itself when asked, and then passes the root to bind. bind looks up each required
 * child by id in turn and either builds the binding or throws, naming the first id that was not
 * found.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagPopupDataStreamRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivRecordOption;

  @NonNull
  public final ProgressBar pdIndeter;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for a
   * child.
   */
  @NonNull
  public final LinearLayout recordView;

  @NonNull
  public final Chronometer tvChronometer;

  @NonNull
  public final TextView tvRecordName;

  private DiagPopupDataStreamRecordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivRecordOption, @NonNull ProgressBar pdIndeter,
      @NonNull LinearLayout recordView, @NonNull Chronometer tvChronometer,
      @NonNull TextView tvRecordName) {
    this.rootView = rootView;
    this.ivRecordOption = ivRecordOption;
    this.pdIndeter = pdIndeter;
    this.recordView = recordView;
    this.tvChronometer = tvChronometer;
    this.tvRecordName = tvRecordName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagPopupDataStreamRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's XML layout params have no parent to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagPopupDataStreamRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it, while false leaves
    // attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.diag_popup_data_stream_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagPopupDataStreamRecordBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the code after the labeled block can report which
    // view was missing.
    int id;
    // A break leaves this block with id still set to the lookup that returned null; reaching the
    // return means all four children were found.
    missingId: {
      id = R.id.iv_record_option;
      AppCompatImageView ivRecordOption = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordOption == null) {
        break missingId;
      }

      id = R.id.pd_indeter;
      ProgressBar pdIndeter = ViewBindings.findChildViewById(rootView, id);
      if (pdIndeter == null) {
        break missingId;
      }

      // The root itself serves as recordView, so this step needs no lookup and has no failure
      // case.
      LinearLayout recordView = (LinearLayout) rootView;

      id = R.id.tv_chronometer;
      Chronometer tvChronometer = ViewBindings.findChildViewById(rootView, id);
      if (tvChronometer == null) {
        break missingId;
      }

      id = R.id.tv_record_name;
      TextView tvRecordName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordName == null) {
        break missingId;
      }

      return new DiagPopupDataStreamRecordBinding((LinearLayout) rootView, ivRecordOption,
          pdIndeter, recordView, tvChronometer, tvRecordName);
    }
    // Converts the numeric id into a resource name of the form package:id/entry for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
