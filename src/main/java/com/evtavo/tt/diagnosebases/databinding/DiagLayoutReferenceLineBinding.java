/*
 * Binds the views of the reference-line layout, whose root is a SlideGaugeLayout, to typed fields,
 * so callers reach the value labels and the min and max containers without looking them up by id.
 * inflate builds the view tree from the layout resource and passes its root to bind. bind searches
 * below that root for each required id in turn and throws, naming the first id it cannot find. An
 * instance only holds references to views that already exist.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.diagnosebase.chart.widget.SlideGaugeLayout;
import com.evtavo.tt.diagnosebases.R;

public final class DiagLayoutReferenceLineBinding implements ViewBinding {
  @NonNull
  private final SlideGaugeLayout rootView;

  @NonNull
  public final TextView measureValue;

  @NonNull
  public final TextView measureValue1;

  @NonNull
  public final RelativeLayout rlMax;

  @NonNull
  public final RelativeLayout rlMin;

  private DiagLayoutReferenceLineBinding(@NonNull SlideGaugeLayout rootView,
      @NonNull TextView measureValue, @NonNull TextView measureValue1,
      @NonNull RelativeLayout rlMax, @NonNull RelativeLayout rlMin) {
    this.rootView = rootView;
    this.measureValue = measureValue;
    this.measureValue1 = measureValue1;
    this.rlMax = rlMax;
    this.rlMin = rlMin;
  }

  @Override
  @NonNull
  public SlideGaugeLayout getRoot() {
    return rootView;
  }

  /**
   * Each step writes id before its lookup, so when the labeled block is left by a break, id still
   * names the view that was not found. The root is cast to SlideGaugeLayout only after every
   * lookup succeeds, so a root of another type throws ClassCastException, not the missing-view
   * exception.
   */
  @NonNull
  public static DiagLayoutReferenceLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.measureValue;
      TextView measureValue = ViewBindings.findChildViewById(rootView, id);
      if (measureValue == null) {
        break missingId;
      }

      id = R.id.measureValue;
      TextView measureValue1 = ViewBindings.findChildViewById(rootView, id);
      if (measureValue1 == null) {
        break missingId;
      }

      id = R.id.rlMax;
      RelativeLayout rlMax = ViewBindings.findChildViewById(rootView, id);
      if (rlMax == null) {
        break missingId;
      }

      id = R.id.rlMin;
      RelativeLayout rlMin = ViewBindings.findChildViewById(rootView, id);
      if (rlMin == null) {
        break missingId;
      }

      return new DiagLayoutReferenceLineBinding((SlideGaugeLayout) rootView, measureValue,
          measureValue1, rlMax, rlMin);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DiagLayoutReferenceLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagLayoutReferenceLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so its LayoutParams apply to the new root; with attachToRoot false,
    // inflate returns the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.diag_layout_reference_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
