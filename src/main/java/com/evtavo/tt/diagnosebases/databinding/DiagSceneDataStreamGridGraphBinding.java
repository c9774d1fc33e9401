/*
 * Holds the graph group RecyclerView and one layout variable, an event of type
 * DataStreamGridGraphSceneEvent. mEvent is protected and marked @Bindable. setEvent is abstract,
 * so the subclass decides how a new value is stored, and getEvent returns the current one. inflate
 * and bind use DataBindingUtil's default component with diag_scene_data_stream_grid_graph.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtavo.tt.diagnosebases.R;

/**
 * Binding base for R.layout.diag_scene_data_stream_grid_graph: the views its screen reads.
 */
public abstract class DiagSceneDataStreamGridGraphBinding extends ViewDataBinding {
  /**
   * The only view field; it shows nothing until a caller gives it an adapter and a layout manager.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvGraphGroup;

  /**
   * Written only through setEvent in the subclass, and stays null until a caller or setVariable
   * supplies a value.
   */
  @Bindable
  protected com.evtavo.diagnosebase.ui.datastream.DataStreamGridGraphScene.DataStreamGridGraphSceneEvent mEvent;

  /**
   * The shown subclass passes zero local fields and fills rvGraphGroup from array slot 1.
   */
  protected DiagSceneDataStreamGridGraphBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvGraphGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGraphGroup = rvGraphGroup;
  }

  /**
   * Accepts null, which clears the stored event.
   */
  public abstract void setEvent(@Nullable com.evtavo.diagnosebase.ui.datastream.DataStreamGridGraphScene.DataStreamGridGraphSceneEvent event);

  @Nullable
  public com.evtavo.diagnosebase.ui.datastream.DataStreamGridGraphScene.DataStreamGridGraphSceneEvent getEvent() {
    // Returns whatever setEvent last stored, or null if it was never called.
    return mEvent;
  }

  @NonNull
  public static DiagSceneDataStreamGridGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false keeps the tree out of root, though root can still supply layout
    // parameters.
    return ViewDataBinding.<DiagSceneDataStreamGridGraphBinding>inflateInternal(inflater, R.layout.diag_scene_data_stream_grid_graph, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiagSceneDataStreamGridGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false give a detached tree.
    return inflate(inflater, null, false);
  }

  public static DiagSceneDataStreamGridGraphBinding bind(@NonNull View view) {
    // The cast holds only when view is the root of this layout.
    return (DiagSceneDataStreamGridGraphBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.diag_scene_data_stream_grid_graph);
  }
}
