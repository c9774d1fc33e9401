/*
 * Binds the diag_layer_reference_line layout, whose root is a SlideGaugeLayout, to typed
 * references for its two measure-value texts and the rlMax and rlMin containers. inflate creates
 * the layout and passes it to bind, which resolves each child in order and throws naming the first
 * id it cannot find.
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

public final class DiagLayerReferenceLineBinding implements ViewBinding {
  /**
   * The SlideGaugeLayout root returned by getRoot; the layout's root tag has to be that class for
   * the cast in bind to succeed.
   */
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

  private DiagLayerReferenceLineBinding(@NonNull SlideGaugeLayout rootView,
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

  @NonNull
  public static DiagLayerReferenceLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagLayerReferenceLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. Passing false keeps root as the inflated
    // SlideGaugeLayout, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.diag_layer_reference_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagLayerReferenceLineBinding bind(@NonNull View rootView) {
    int id;
    // Every field must be found before the constructor runs. Any null lookup breaks to the error
    // path with id still set to the id just tried, for example R.id.rlMin if only that container
    // is absent.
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

      return new DiagLayerReferenceLineBinding((SlideGaugeLayout) rootView, measureValue,
          measureValue1, rlMax, rlMin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
