/*
 * Holds the three views of the playback graph layout, a FrameLayout, a LinearLayout and the
 * RelativeLayout rl_customCombine, and offers inflate and bind factories. Every inflate path
 * reaches inflateInternal for diag_fragment_data_stream_playback_graph. Every bind path reaches
 * the library's bind for that same layout. The forms without a component use DataBindingUtil's
 * default one.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtavo.tt.diagnosebases.R;

public abstract class DiagFragmentDataStreamPlaybackGraphBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flLegendView;

  @NonNull
  public final LinearLayout llTextLisTitleLayout;

  /**
   * The subclass fills this from slot 0, so this field is the layout's root view.
   */
  @NonNull
  public final RelativeLayout rlCustomCombine;

  /**
   * The fields are final and set once here from the views the subclass located.
   */
  public DiagFragmentDataStreamPlaybackGraphBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flLegendView, LinearLayout llTextLisTitleLayout,
      RelativeLayout rlCustomCombine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flLegendView = flLegendView;
    this.llTextLisTitleLayout = llTextLisTitleLayout;
    this.rlCustomCombine = rlCustomCombine;
  }

  @NonNull
  public static DiagFragmentDataStreamPlaybackGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so both single-inflater forms build the same binding.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagFragmentDataStreamPlaybackGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place the root.
    return ViewDataBinding.<DiagFragmentDataStreamPlaybackGraphBinding>inflateInternal(inflater, R.layout.diag_fragment_data_stream_playback_graph, null, false, component);
  }

  @NonNull
  public static DiagFragmentDataStreamPlaybackGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagFragmentDataStreamPlaybackGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent gives layout params, and attachToParent true also adds the root to it.
    return ViewDataBinding.<DiagFragmentDataStreamPlaybackGraphBinding>inflateInternal(inflater, R.layout.diag_fragment_data_stream_playback_graph, parent, attachToParent, component);
  }

  public static DiagFragmentDataStreamPlaybackGraphBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagFragmentDataStreamPlaybackGraphBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view of this layout in a binding through the library's lookup by layout
    // id.
    return (DiagFragmentDataStreamPlaybackGraphBinding)bind(component, view, R.layout.diag_fragment_data_stream_playback_graph);
  }
}
