/*
 * Declares the typed view fields for R.layout.layout_community_assessment and the static entry
 * points that create or attach a binding for it. Both the portrait Impl and the land Impl extend
 * this class and fill the same seven fields, so callers can hold either one through this type.
 * inflate builds a new view tree, while bind wraps a tree that already exists.
 */
package com.evtavo.home_bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.evtavo.home_bbs.R;

/**
 * Typed holder for R.layout.layout_community_assessment: the views with ids that its scene reads.
 */
public abstract class LayoutCommunityAssessmentBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar horizontalProgress;
  @NonNull
  public final ImageButton ibtnToolbarLeft;
  @NonNull
  public final RecyclerView rlvCommpetionList;
  @NonNull
  public final TextView tvDay;
  @NonNull
  public final TextView tvHours;
  @NonNull
  public final TextView tvMin;
  @NonNull
  public final TextView tvProgress;

  /**
   * The localFieldCount goes to ViewDataBinding as the number of observable fields to track, and
   * the subclasses pass 0. Each view argument comes from the subclass's mapped bindings array.
   */
  public LayoutCommunityAssessmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar horizontalProgress, ImageButton ibtnToolbarLeft, RecyclerView rlvCommpetionList, TextView tvDay, TextView tvHours, TextView tvMin, TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalProgress = horizontalProgress;
    this.ibtnToolbarLeft = ibtnToolbarLeft;
    this.rlvCommpetionList = rlvCommpetionList;
    this.tvDay = tvDay;
    this.tvHours = tvHours;
    this.tvMin = tvMin;
    this.tvProgress = tvProgress;
  }

  @NonNull
  public static LayoutCommunityAssessmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommunityAssessmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, the new tree is not added to root, which then only supplies layout
    // params.
    return (LayoutCommunityAssessmentBinding)inflateInternal(inflater, R.layout.layout_community_assessment, root, attachToRoot, component);
  }

  public static LayoutCommunityAssessmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommunityAssessmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCommunityAssessmentBinding)bind(component, view, R.layout.layout_community_assessment);
  }
}
