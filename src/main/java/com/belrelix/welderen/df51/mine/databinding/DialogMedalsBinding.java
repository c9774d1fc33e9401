/*
 * Gives typed, final references to the ten views with ids in the dialog_medals layout, among them
 * a ProgressBar, a NestedScrollView and a LinearLayout. Static factories inflate the layout or
 * bind an already inflated view to it. Overloads without a component pass DataBindingUtil's
 * default component on to the deprecated ones. Those call bind or inflateInternal with
 * R.layout.dialog_medals and cast the result to this type.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

public abstract class DialogMedalsBinding extends ViewDataBinding {
  @NonNull
  public final TextView giveAwardNext;

  @NonNull
  public final ProgressBar horizontalProgress;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDialogIcon;

  @NonNull
  public final LinearLayout llAward;

  @NonNull
  public final NestedScrollView svInfo;

  @NonNull
  public final TextView tvMedalsInfo;

  @NonNull
  public final TextView tvMedalsName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRemake;

  /**
   * Parameters must arrive in this order. DialogMedalsBindingImpl supplies them from slots 10, 5,
   * 1, 4, 9, 7, 8, 2, 6 and 3 of its bindings array, so mixing two TextViews would swap their
   * fields without an error.
   */
  public DialogMedalsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView giveAwardNext, ProgressBar horizontalProgress, ImageView ivClose,
      ImageView ivDialogIcon, LinearLayout llAward, NestedScrollView svInfo, TextView tvMedalsInfo,
      TextView tvMedalsName, TextView tvProgress, TextView tvRemake) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giveAwardNext = giveAwardNext;
    this.horizontalProgress = horizontalProgress;
    this.ivClose = ivClose;
    this.ivDialogIcon = ivDialogIcon;
    this.llAward = llAward;
    this.svInfo = svInfo;
    this.tvMedalsInfo = tvMedalsInfo;
    this.tvMedalsName = tvMedalsName;
    this.tvProgress = tvProgress;
    this.tvRemake = tvRemake;
  }

  public static DialogMedalsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMedalsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a dialog_medals layout.
    return (DialogMedalsBinding)bind(component, view, R.layout.dialog_medals);
  }

  @NonNull
  public static DialogMedalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMedalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMedalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogMedalsBinding)inflateInternal(inflater, R.layout.dialog_medals, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogMedalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and false leave the inflated root detached and without parent layout parameters.
    return (DialogMedalsBinding)inflateInternal(inflater, R.layout.dialog_medals, null, false, component);
  }
}
