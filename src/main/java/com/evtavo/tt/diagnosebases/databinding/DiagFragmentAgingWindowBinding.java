/*
 * Binds the aging window fragment layout: a NestedScrollView root holding one content TextView.
 * inflate inflates without attaching, attaches to the parent only when asked, and hands the root
 * to bind. bind returns a binding with a non-null text view or throws a NullPointerException
 * naming the missing id.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagFragmentAgingWindowBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView contentText;

  private DiagFragmentAgingWindowBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagFragmentAgingWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagFragmentAgingWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives layout params here. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.diag_fragment_aging_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagFragmentAgingWindowBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing one
    int id;
    missingId: {
      // The single required child; if it is null, control leaves the block for the throw.
      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root view is a NestedScrollView.
      return new DiagFragmentAgingWindowBinding((NestedScrollView) rootView, contentText);
    }
    // The resource name of the missing id is used in the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
