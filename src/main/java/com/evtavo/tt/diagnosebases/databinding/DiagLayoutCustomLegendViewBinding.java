/*
 * Binds a layout with a LinearLayout root holding one CustomLegendItemNewView. inflate produces
 * the root view and hands it to bind, which looks up the legend item by id and either builds the
 * binding or throws if the item is absent.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.diagnosebase.view.widgets.legend.CustomLegendItemNewView;
import com.evtavo.tt.diagnosebases.R;

public final class DiagLayoutCustomLegendViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomLegendItemNewView customLegendItemView;

  private DiagLayoutCustomLegendViewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomLegendItemNewView customLegendItemView) {
    this.rootView = rootView;
    this.customLegendItemView = customLegendItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagLayoutCustomLegendViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagLayoutCustomLegendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; with attachToParent true the root is added
    // afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.diag_layout_custom_legend_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagLayoutCustomLegendViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.custom_legend_item_view;
      // The search covers only the root's descendants, not the root itself, so the legend item
      // must sit inside the LinearLayout.
      CustomLegendItemNewView customLegendItemView = ViewBindings.findChildViewById(rootView, id);
      if (customLegendItemView == null) {
        break missingId;
      }

      // The root is cast without a lookup; a root that is not a LinearLayout raises
      // ClassCastException here.
      return new DiagLayoutCustomLegendViewBinding((LinearLayout) rootView, customLegendItemView);
    }
    // Reached only when the lookup returned null; id still holds R.id.custom_legend_item_view, and
    // getResourceName turns it into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
