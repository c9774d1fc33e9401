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
 * Binding base for R.layout.diag_fragment_modify_sample_data_stream: its screen reads no view of it.
 */
public abstract class DiagFragmentModifySampleDataStreamBinding extends ViewDataBinding {
  protected DiagFragmentModifySampleDataStreamBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DiagFragmentModifySampleDataStreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DiagFragmentModifySampleDataStreamBinding>inflateInternal(inflater, R.layout.diag_fragment_modify_sample_data_stream, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiagFragmentModifySampleDataStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DiagFragmentModifySampleDataStreamBinding bind(@NonNull View view) {
    return (DiagFragmentModifySampleDataStreamBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.diag_fragment_modify_sample_data_stream);
  }
}
