/*
 * Declares the data-binding holder for the dialog_tpms_programming layout, exposing a progress
 * bar, a download container and two text views, one for progress and one for the title. Each
 * static factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout's id, so the library chooses and constructs the concrete subclass. The overloads without
 * a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.evtavo.tt.baseres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtavo.tt.baseres.R;

public abstract class DialogTpmsProgrammingBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlDownload;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes the views already cast; the argument order here (progress bar, container,
   * progress text, title) differs from the slot order the subclass uses.
   */
  public DialogTpmsProgrammingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RelativeLayout rlDownload, TextView tvProgress, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.rlDownload = rlDownload;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogTpmsProgrammingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view starts detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTpmsProgrammingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object needDefaultComponent) {
    return ViewDataBinding.<DialogTpmsProgrammingBinding>inflateInternal(inflater, R.layout.dialog_tpms_programming, null, false, needDefaultComponent);
  }

  @NonNull
  public static DialogTpmsProgrammingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTpmsProgrammingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object needDefaultComponent) {
    // Attachment is decided inside inflateInternal from attachToRoot; this method does not call
    // addView itself.
    return ViewDataBinding.<DialogTpmsProgrammingBinding>inflateInternal(inflater, R.layout.dialog_tpms_programming, root, attachToRoot, needDefaultComponent);
  }

  public static DialogTpmsProgrammingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTpmsProgrammingBinding bind(@NonNull View view,
      @Nullable Object needDefaultComponent) {
    // Binds a view inflated elsewhere; the layout id selects which binding the library builds.
    return ViewDataBinding.<DialogTpmsProgrammingBinding>bind(needDefaultComponent, view, R.layout.dialog_tpms_programming);
  }
}
