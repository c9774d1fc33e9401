/*
 * Holds typed references to the recyclerView list and the tvSave TextView of the
 * diag_fragment_modify_sample_data_stream layout. inflate builds the tree from that layout, and
 * bind attaches to an existing one. Both pass the default component to ViewDataBinding, which
 * chooses the subclass that fills the two final fields.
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
 * Binding base for R.layout.diag_fragment_modify_sample_data_stream: the views its screen reads.
 */
public abstract class DiagFragmentModifySampleDataStreamBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Typed as TextView, so text and click handling can be set without a cast.
   */
  @NonNull
  public final android.widget.TextView tvSave;

  /**
   * The list and the save view must come in this order; each is stored as given.
   */
  protected DiagFragmentModifySampleDataStreamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvSave = tvSave;
  }

  @NonNull
  public static DiagFragmentModifySampleDataStreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DiagFragmentModifySampleDataStreamBinding>inflateInternal(inflater, R.layout.diag_fragment_modify_sample_data_stream, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiagFragmentModifySampleDataStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static DiagFragmentModifySampleDataStreamBinding bind(@NonNull View view) {
    return (DiagFragmentModifySampleDataStreamBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.diag_fragment_modify_sample_data_stream);
  }
}
