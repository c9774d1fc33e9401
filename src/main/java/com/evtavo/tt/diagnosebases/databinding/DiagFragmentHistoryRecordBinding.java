/*
 * Holds typed references to the rvDtc list and the tvNoData view of the
 * diag_fragment_history_record layout. The static inflate methods build the tree from that layout,
 * and bind attaches to an existing one. Both go through ViewDataBinding with the default
 * component.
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
 * Binding base for R.layout.diag_fragment_history_record: the views its screen reads.
 */
public abstract class DiagFragmentHistoryRecordBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvDtc;

  /**
   * Kept as a plain View, so text calls need a cast to a concrete widget first.
   */
  @NonNull
  public final android.view.View tvNoData;

  /**
   * The two views must arrive in field order: the list first, then the no-data view.
   */
  protected DiagFragmentHistoryRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvDtc,
      android.view.View tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDtc = rvDtc;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static DiagFragmentHistoryRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DiagFragmentHistoryRecordBinding>inflateInternal(inflater, R.layout.diag_fragment_history_record, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiagFragmentHistoryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent, nothing is added to a view group.
    return inflate(inflater, null, false);
  }

  public static DiagFragmentHistoryRecordBinding bind(@NonNull View view) {
    return (DiagFragmentHistoryRecordBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.diag_fragment_history_record);
  }
}
