/*
 * Declares the data-binding base for the custom dialog layout: final view fields set once in the
 * constructor, plus static factories that inflate or bind that layout. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.layout_custom_dialog,
 * which return an instance typed as this class. The non-deprecated overloads differ only in
 * supplying DataBindingUtil.getDefaultComponent() as the component.
 */
package com.evtavo.tt.baseres.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtavo.tt.baseres.R;

public abstract class LayoutCustomDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. The view
   * arguments are stored as given; the subclass passes them already cast from its mapped view
   * array.
   */
  public LayoutCustomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, FrameLayout layoutContent, ConstraintLayout layoutRoot, TextView tvCancel,
      TextView tvConfirm, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.layoutContent = layoutContent;
    this.layoutRoot = layoutRoot;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument form, so the default component set via
    // DataBindingUtil applies unless a caller passes its own.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // ViewDataBinding.inflateInternal performs the inflation, the optional attach to parent and
    // the binding for layout_custom_dialog. component may be null.
    return ViewDataBinding.<LayoutCustomDialogBinding>inflateInternal(inflater, R.layout.layout_custom_dialog, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static LayoutCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCustomDialogBinding>inflateInternal(inflater, R.layout.layout_custom_dialog, null, false, component);
  }

  public static LayoutCustomDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCustomDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind picks the binding from the layout ID given here, and the
    // cast assumes view is the root of layout_custom_dialog.
    return (LayoutCustomDialogBinding)bind(component, view, R.layout.layout_custom_dialog);
  }
}
