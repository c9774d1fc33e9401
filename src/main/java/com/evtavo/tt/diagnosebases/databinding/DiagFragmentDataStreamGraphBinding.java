/*
 * Abstract data-binding base for the data-stream graph layout. It exposes one RelativeLayout and
 * two bindable objects, an event and a state. Each has an abstract setter left to the subclass and
 * a getter that returns the protected field. The inflate and bind overloads fill in
 * DataBindingUtil's default component and end in ViewDataBinding calls keyed by
 * diag_fragment_data_stream_graph.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtavo.diagnosebase.ui.datastream.DataStreamGraphScene;
import com.evtavo.tt.diagnosebases.R;

public abstract class DiagFragmentDataStreamGraphBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlCustomCombine;

  /**
   * Written by the subclass's setEvent; null until set.
   */
  @Bindable
  protected DataStreamGraphScene.DataStreamGraphSceneEvent mEvent;

  /**
   * Written by the subclass's setState; null until set.
   */
  @Bindable
  protected DataStreamGraphScene.DataStreamGraphSceneState mState;

  /**
   * Called by subclasses once rlCustomCombine has been located; the local field count goes to
   * ViewDataBinding.
   */
  public DiagFragmentDataStreamGraphBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlCustomCombine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlCustomCombine = rlCustomCombine;
  }

  /**
   * The subclass decides whether storing the event also triggers a rebind.
   */
  public abstract void setEvent(@Nullable DataStreamGraphScene.DataStreamGraphSceneEvent event);

  @Nullable
  public DataStreamGraphScene.DataStreamGraphSceneEvent getEvent() {
    return mEvent;
  }

  /**
   * The getter below returns whatever this setter last stored.
   */
  public abstract void setState(@Nullable DataStreamGraphScene.DataStreamGraphSceneState state);

  @Nullable
  public DataStreamGraphScene.DataStreamGraphSceneState getState() {
    return mState;
  }

  @NonNull
  public static DiagFragmentDataStreamGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiagFragmentDataStreamGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagFragmentDataStreamGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // All inflate paths end in inflateInternal with this layout's id.
    return ViewDataBinding.<DiagFragmentDataStreamGraphBinding>inflateInternal(inflater, R.layout.diag_fragment_data_stream_graph, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DiagFragmentDataStreamGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DiagFragmentDataStreamGraphBinding>inflateInternal(inflater, R.layout.diag_fragment_data_stream_graph, null, false, component);
  }

  /**
   * The cast assumes the view belongs to diag_fragment_data_stream_graph.
   */
  public static DiagFragmentDataStreamGraphBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagFragmentDataStreamGraphBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DiagFragmentDataStreamGraphBinding)bind(component, view, R.layout.diag_fragment_data_stream_graph);
  }
}
