/*
 * Holds the eight views of the data stream display layout as public final fields. The inflate
 * method without a root passes null and false. Every method passes DataBindingUtil's default
 * component and the layout id to ViewDataBinding, which creates the concrete binding.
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
 * Binding base for R.layout.diag_fragment_data_stream_show: the views its screen reads.
 */
public abstract class DiagFragmentDataStreamShowBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View btnNextChannel;

  @NonNull
  public final android.view.View btnPreChannel;

  @NonNull
  public final android.widget.TextView pageFoot;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.drake.brv.PageRefreshLayout refreshLayout;

  @NonNull
  public final android.view.View rlRecyclerView;

  @NonNull
  public final android.widget.FrameLayout rootGrapLayout;

  @NonNull
  public final android.view.View vwChannelLayout;

  /**
   * Protected, so only subclasses such as DiagFragmentDataStreamShowBindingImpl can build it. The
   * views arrive in the same order as the fields.
   */
  protected DiagFragmentDataStreamShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View btnNextChannel,
      android.view.View btnPreChannel,
      android.widget.TextView pageFoot,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.drake.brv.PageRefreshLayout refreshLayout,
      android.view.View rlRecyclerView,
      android.widget.FrameLayout rootGrapLayout,
      android.view.View vwChannelLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextChannel = btnNextChannel;
    this.btnPreChannel = btnPreChannel;
    this.pageFoot = pageFoot;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlRecyclerView = rlRecyclerView;
    this.rootGrapLayout = rootGrapLayout;
    this.vwChannelLayout = vwChannelLayout;
  }

  @NonNull
  public static DiagFragmentDataStreamShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<DiagFragmentDataStreamShowBinding>inflateInternal(inflater, R.layout.diag_fragment_data_stream_show, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiagFragmentDataStreamShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view has no layout parameters until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  public static DiagFragmentDataStreamShowBinding bind(@NonNull View view) {
    // The cast relies on the binding mapper creating this class's subclass for the given layout
    // id.
    return (DiagFragmentDataStreamShowBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.diag_fragment_data_stream_show);
  }
}
