/*
 * Exposes the two views of the playback selection layout, a PageRefreshLayout and a RecyclerView,
 * together with static factories. The inflate overloads end in inflateInternal with
 * diag_fragment_data_stream_playback_choose, and the bind overloads end in the library's bind for
 * the same layout. DataBindingUtil's default component is filled in wherever the caller omits one.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.evtavo.tt.diagnosebases.R;

public abstract class DiagFragmentDataStreamPlaybackChooseBinding extends ViewDataBinding {
  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rvDataStream;

  /**
   * The subclass passes in views it found by id; both fields are final and assigned only here.
   */
  public DiagFragmentDataStreamPlaybackChooseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PageRefreshLayout page, RecyclerView rvDataStream) {
    super(_bindingComponent, _root, _localFieldCount);
    this.page = page;
    this.rvDataStream = rvDataStream;
  }

  @NonNull
  public static DiagFragmentDataStreamPlaybackChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component, so this form and the two-argument form produce the same
    // binding.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagFragmentDataStreamPlaybackChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller is responsible for adding the returned root to
    // a hierarchy.
    return ViewDataBinding.<DiagFragmentDataStreamPlaybackChooseBinding>inflateInternal(inflater, R.layout.diag_fragment_data_stream_playback_choose, null, false, component);
  }

  @NonNull
  public static DiagFragmentDataStreamPlaybackChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the inflated root is added to parent; parent also supplies
    // layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagFragmentDataStreamPlaybackChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DiagFragmentDataStreamPlaybackChooseBinding>inflateInternal(inflater, R.layout.diag_fragment_data_stream_playback_choose, parent, attachToParent, component);
  }

  public static DiagFragmentDataStreamPlaybackChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagFragmentDataStreamPlaybackChooseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of this layout, using whatever component the caller gives.
    return (DiagFragmentDataStreamPlaybackChooseBinding)bind(component, view, R.layout.diag_fragment_data_stream_playback_choose);
  }
}
