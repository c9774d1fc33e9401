/*
 * Wraps an inflated diag_layout_ip_edit_up view tree and holds typed references to its
 * LinearLayout root, an IPEditText and a TextView. Both inflate overloads end in bind, and bind
 * can also be called on a tree inflated elsewhere. bind looks up each required child once, so
 * later access is a plain field read.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.diagnosebase.view.IPEditText;
import com.evtavo.tt.diagnosebases.R;

public final class DiagLayoutIpEditUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IPEditText ipEditText;

  @NonNull
  public final TextView titleText;

  private DiagLayoutIpEditUpBinding(@NonNull LinearLayout rootView,
      @NonNull IPEditText ipEditText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.ipEditText = ipEditText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagLayoutIpEditUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagLayoutIpEditUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and never attaches, so root is the
    // layout's own root and not the parent. When attachToParent is true, addView needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.diag_layout_ip_edit_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagLayoutIpEditUpBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out while id still holds the id that was not found, so the message
    // names the first missing view. For example, if ip_editText is found but title_Text is not,
    // the exception names title_Text.
    missingId: {
      id = R.id.ip_editText;
      IPEditText ipEditText = ViewBindings.findChildViewById(rootView, id);
      if (ipEditText == null) {
        break missingId;
      }

      id = R.id.title_Text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DiagLayoutIpEditUpBinding((LinearLayout) rootView, ipEditText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
