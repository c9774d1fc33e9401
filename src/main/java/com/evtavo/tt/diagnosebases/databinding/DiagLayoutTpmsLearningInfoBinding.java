/*
 * Holds three views from diag_layout_tpms_learning_info: svLearningInfo, typed only as View, plus
 * the TextViews tvLearningInfo and tvLearningSteps. Each reference is final and is filled by the
 * subclass constructor from the array that mapBindings builds. inflate and bind always use
 * DataBindingUtil's default component, and the one-argument inflate builds a detached tree.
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
 * Binding base for R.layout.diag_layout_tpms_learning_info: the views its screen reads.
 */
public abstract class DiagLayoutTpmsLearningInfoBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so a caller needing a narrower type must cast it.
   */
  @NonNull
  public final android.view.View svLearningInfo;

  @NonNull
  public final android.widget.TextView tvLearningInfo;

  @NonNull
  public final android.widget.TextView tvLearningSteps;

  /**
   * Argument order must match the order of the casts in the subclass constructor, because each
   * value there is picked by array index.
   */
  protected DiagLayoutTpmsLearningInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View svLearningInfo,
      android.widget.TextView tvLearningInfo,
      android.widget.TextView tvLearningSteps) {
    super(_bindingComponent, _root, _localFieldCount);
    this.svLearningInfo = svLearningInfo;
    this.tvLearningInfo = tvLearningInfo;
    this.tvLearningSteps = tvLearningSteps;
  }

  @NonNull
  public static DiagLayoutTpmsLearningInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false keeps the tree out of root, though root can still supply layout
    // parameters.
    return ViewDataBinding.<DiagLayoutTpmsLearningInfoBinding>inflateInternal(inflater, R.layout.diag_layout_tpms_learning_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiagLayoutTpmsLearningInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  public static DiagLayoutTpmsLearningInfoBinding bind(@NonNull View view) {
    // The cast holds only when view is the root of this layout.
    return (DiagLayoutTpmsLearningInfoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.diag_layout_tpms_learning_info);
  }
}
