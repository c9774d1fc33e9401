/*
 * Abstract data-binding base for the data-stream child layout. It exposes four views and one
 * bindable state object. The state setter is abstract, so the subclass decides what storing it
 * does, while getState reads the protected field directly. The inflate and bind overloads supply
 * DataBindingUtil's default component where none is given and end in ViewDataBinding calls keyed
 * by this layout's resource id.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtavo.diagnosebase.ui.datastream.DataStreamChildShowFragment;
import com.evtavo.tt.diagnosebases.R;

public abstract class DiagFragmentDataStreamChildShowBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlDataStream;

  @NonNull
  public final RelativeLayout rlDataStreamRootView;

  /**
   * Protected so the subclass setter can write it; getState returns whatever was last stored, null
   * before any call.
   */
  @Bindable
  protected DataStreamChildShowFragment.DataStreamChildShowFragmentState mState;

  /**
   * Called by subclasses with views already located; rlDataStreamRootView is the layout root
   * itself.
   */
  public DiagFragmentDataStreamChildShowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContent, RecyclerView recyclerView,
      RelativeLayout rlDataStream, RelativeLayout rlDataStreamRootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.recyclerView = recyclerView;
    this.rlDataStream = rlDataStream;
    this.rlDataStreamRootView = rlDataStreamRootView;
  }

  /**
   * Implemented by the subclass; setVariable routes the state id here.
   */
  public abstract void setState(
      @Nullable DataStreamChildShowFragment.DataStreamChildShowFragmentState state);

  @Nullable
  public DataStreamChildShowFragment.DataStreamChildShowFragmentState getState() {
    return mState;
  }

  @NonNull
  public static DiagFragmentDataStreamChildShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiagFragmentDataStreamChildShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagFragmentDataStreamChildShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // All inflate paths end in inflateInternal with diag_fragment_data_stream_child_show.
    return ViewDataBinding.<DiagFragmentDataStreamChildShowBinding>inflateInternal(inflater, R.layout.diag_fragment_data_stream_child_show, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DiagFragmentDataStreamChildShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DiagFragmentDataStreamChildShowBinding>inflateInternal(inflater, R.layout.diag_fragment_data_stream_child_show, null, false, component);
  }

  /**
   * Adds the default component, then casts the result of ViewDataBinding.bind to this type.
   */
  public static DiagFragmentDataStreamChildShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagFragmentDataStreamChildShowBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DiagFragmentDataStreamChildShowBinding)bind(component, view, R.layout.diag_fragment_data_stream_child_show);
  }
}
