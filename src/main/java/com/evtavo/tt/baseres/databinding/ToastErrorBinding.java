/*
 * Binds a LinearLayout-rooted toast layout whose only tracked child is a TextView, exposed as
 * message and found under the platform id android.R.id.message. inflate builds the tree, and bind
 * checks that the child exists before wrapping it.
 */
package com.evtavo.tt.baseres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.baseres.R;

public final class ToastErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  private ToastErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastErrorBinding bind(@NonNull View rootView) {
    // The lookup uses the framework id rather than an app id, so the layout must declare that id.
    // If it is absent, the exception text carries its resource name, resolved from the root's
    // Resources.
    TextView message = ViewBindings.findChildViewById(rootView, android.R.id.message);
    if (message == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(android.R.id.message)));
    }
    return new ToastErrorBinding((LinearLayout) rootView, message);
  }
}
