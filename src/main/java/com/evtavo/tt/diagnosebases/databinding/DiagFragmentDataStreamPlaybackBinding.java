/*
 * Declares the typed view handles of the playback layout and the static entry points that produce
 * them. Each inflate overload ends in inflateInternal with diag_fragment_data_stream_playback, and
 * each bind overload ends in the library's bind for that same layout. The forms without a
 * component argument supply DataBindingUtil's default component. A subclass fills the eight final
 * fields through the constructor, after which callers reach the tab group, the three image
 * buttons, the progress bar and the indicator text directly.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtavo.diagnosebase.view.widgets.HorizontalTabGroup;
import com.evtavo.diagnosebase.view.widgets.SimpleProgressBar;
import com.evtavo.tt.diagnosebases.R;

public abstract class DiagFragmentDataStreamPlaybackBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flChildContent;

  @NonNull
  public final HorizontalTabGroup horizontalTabGroup;

  @NonNull
  public final AppCompatImageView ivLast;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final LinearLayout llPlayOption;

  @NonNull
  public final SimpleProgressBar pbPlay;

  @NonNull
  public final TextView tvProgressIndicator;

  /**
   * Receives views already located by the subclass; the fields are final and set only here, so
   * each handle is fixed for the binding's lifetime.
   */
  public DiagFragmentDataStreamPlaybackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flChildContent, HorizontalTabGroup horizontalTabGroup,
      AppCompatImageView ivLast, AppCompatImageView ivNext, AppCompatImageView ivPlay,
      LinearLayout llPlayOption, SimpleProgressBar pbPlay, TextView tvProgressIndicator) {
    // The local field count tells the base class how many observable fields it must track.
    super(_bindingComponent, _root, _localFieldCount);
    this.flChildContent = flChildContent;
    this.horizontalTabGroup = horizontalTabGroup;
    this.ivLast = ivLast;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.llPlayOption = llPlayOption;
    this.pbPlay = pbPlay;
    this.tvProgressIndicator = tvProgressIndicator;
  }

  @NonNull
  public static DiagFragmentDataStreamPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so this form and the component form build the same
    // kind of binding.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagFragmentDataStreamPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the root gets no layout params from a parent
    // and the caller must place it in a hierarchy.
    return ViewDataBinding.<DiagFragmentDataStreamPlaybackBinding>inflateInternal(inflater, R.layout.diag_fragment_data_stream_playback, null, false, component);
  }

  @NonNull
  public static DiagFragmentDataStreamPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagFragmentDataStreamPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent supplies layout params during inflation, and when attachToParent is true the inflated
    // root is also added to it.
    return ViewDataBinding.<DiagFragmentDataStreamPlaybackBinding>inflateInternal(inflater, R.layout.diag_fragment_data_stream_playback, parent, attachToParent, component);
  }

  public static DiagFragmentDataStreamPlaybackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagFragmentDataStreamPlaybackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the layout id tells the library which
    // binding to build for it.
    return (DiagFragmentDataStreamPlaybackBinding)bind(component, view, R.layout.diag_fragment_data_stream_playback);
  }
}
