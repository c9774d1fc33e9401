/*
 * Gives the special data stream screen typed access to a LinearLayout container, a
 * DataStreamRecordView and a FrameLayout chart container. The static inflate and bind methods pass
 * R.layout.diag_fragment_specia_data_stream and DataBindingUtil.getDefaultComponent() to the
 * library, which builds the concrete subclass.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtavo.tt.diagnosebases.R;

/**
 * Binding base for R.layout.diag_fragment_specia_data_stream: the views its screen reads.
 */
public abstract class DiagFragmentSpeciaDataStreamBinding extends ViewDataBinding {
  /**
   * The field keeps the capitalized name of its view id, R.id.PowerBalanceAdditionContainer.
   */
  @NonNull
  public final android.widget.LinearLayout PowerBalanceAdditionContainer;

  @NonNull
  public final com.evtavo.diagnosebase.view.DataStreamRecordView dataStreamRecordView;

  @NonNull
  public final android.widget.FrameLayout viewChartContainer;

  /**
   * The arguments follow slots 1, 2 and 3 of the subclass's binding array.
   */
  protected DiagFragmentSpeciaDataStreamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout PowerBalanceAdditionContainer,
      com.evtavo.diagnosebase.view.DataStreamRecordView dataStreamRecordView,
      android.widget.FrameLayout viewChartContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.PowerBalanceAdditionContainer = PowerBalanceAdditionContainer;
    this.dataStreamRecordView = dataStreamRecordView;
    this.viewChartContainer = viewChartContainer;
  }

  @NonNull
  public static DiagFragmentSpeciaDataStreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters.
    return ViewDataBinding.<DiagFragmentSpeciaDataStreamBinding>inflateInternal(inflater, R.layout.diag_fragment_specia_data_stream, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiagFragmentSpeciaDataStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the tree is returned detached.
    return inflate(inflater, null, false);
  }

  public static DiagFragmentSpeciaDataStreamBinding bind(@NonNull View view) {
    return (DiagFragmentSpeciaDataStreamBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.diag_fragment_specia_data_stream);
  }
}
