/*
 * Wraps the adapter_function_support layout and exposes its root LinearLayout and three TextViews
 * as fields. Both inflate overloads inflate the layout and pass the root to bind. bind looks up
 * each child by ID in a fixed order and builds the binding only when all three children are found.
 * If a view is missing, the lookup stops at the first absent ID and throws a NullPointerException
 * that names that resource.
 */
package com.belrelix.welderen.df51.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrelix.welderen.df51.home.R;

public final class AdapterFunctionSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFunction;

  @NonNull
  public final TextView tvSubfunction;

  @NonNull
  public final TextView tvSystem;

  private AdapterFunctionSupportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFunction, @NonNull TextView tvSubfunction, @NonNull TextView tvSystem) {
    this.rootView = rootView;
    this.tvFunction = tvFunction;
    this.tvSubfunction = tvSubfunction;
    this.tvSystem = tvSystem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFunctionSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent. The view therefore gets no layout params from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFunctionSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached even when a parent is given. The parent still supplies layout
    // params, and attachment happens explicitly below. parent must be non-null when attachToParent
    // is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_function_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFunctionSupportBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed. For example, if tv_subfunction is absent, id equals R.id.tv_subfunction when the
    // exception is built.
    missingId: {
      id = R.id.tv_function;
      TextView tvFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvFunction == null) {
        break missingId;
      }

      id = R.id.tv_subfunction;
      TextView tvSubfunction = ViewBindings.findChildViewById(rootView, id);
      if (tvSubfunction == null) {
        break missingId;
      }

      id = R.id.tv_system;
      TextView tvSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvSystem == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. Any other root type throws ClassCastException
      // here.
      return new AdapterFunctionSupportBinding((LinearLayout) rootView, tvFunction, tvSubfunction,
          tvSystem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
