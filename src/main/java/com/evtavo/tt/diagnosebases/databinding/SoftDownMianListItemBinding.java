/*
 * Holds typed references to five views of the software download row and offers ways to get one.
 * inflate creates the row through inflateInternal with the default component, and bind wraps an
 * existing row view; both cast to this type. The constructor stores the views as given, in the
 * order the concrete binding passes slots 1 to 5.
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
 * Binding base for R.layout.soft_down_mian_list_item: the views its screen reads.
 */
public abstract class SoftDownMianListItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView freeTime;

  @NonNull
  public final android.view.View ivHot;

  /**
   * Its type is the project's download button, so the view in slot 3 must be of that class or the
   * cast in the subclass throws.
   */
  @NonNull
  public final com.evtavo.baisc.widget.DownloadProgressButton tCarDownload;

  @NonNull
  public final android.view.View tvRenew;

  @NonNull
  public final android.widget.TextView versionCode;

  protected SoftDownMianListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView freeTime,
      android.view.View ivHot,
      com.evtavo.baisc.widget.DownloadProgressButton tCarDownload,
      android.view.View tvRenew,
      android.widget.TextView versionCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.freeTime = freeTime;
    this.ivHot = ivHot;
    this.tCarDownload = tCarDownload;
    this.tvRenew = tvRenew;
    this.versionCode = versionCode;
  }

  @NonNull
  public static SoftDownMianListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SoftDownMianListItemBinding>inflateInternal(inflater, R.layout.soft_down_mian_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SoftDownMianListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root's layout parameters wait until the caller adds it.
    return inflate(inflater, null, false);
  }

  public static SoftDownMianListItemBinding bind(@NonNull View view) {
    return (SoftDownMianListItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.soft_down_mian_list_item);
  }
}
