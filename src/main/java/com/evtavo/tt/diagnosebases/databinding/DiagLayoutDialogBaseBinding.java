/*
 * Declares the data-binding holder for the dialog base layout, exposing thirteen views as final
 * fields set once in the constructor. The static inflate and bind methods all route through
 * ViewDataBinding with the layout id and return the result as this type. Overloads without a
 * component use the default component from DataBindingUtil.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtavo.tt.diagnosebases.R;

public abstract class DiagLayoutDialogBaseBinding extends ViewDataBinding {
  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final TextView diagTitle;

  @NonNull
  public final LinearLayout diagnoseBtnLayout;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageButton help;

  @NonNull
  public final ConstraintLayout llBtnGroup;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final ImageButton transition;

  /**
   * Subclasses pass the views already located in the inflated tree; _localFieldCount goes to
   * ViewDataBinding unchanged, and each view argument lands in the field of the same name.
   */
  public DiagLayoutDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button1, Button button2, Button button3, TextView diagTitle,
      LinearLayout diagnoseBtnLayout, FrameLayout flContent, ImageButton help,
      ConstraintLayout llBtnGroup, LinearLayout llRoot, LinearLayout llTop, TextView message,
      LinearLayout titleLayout, ImageButton transition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.diagTitle = diagTitle;
    this.diagnoseBtnLayout = diagnoseBtnLayout;
    this.flContent = flContent;
    this.help = help;
    this.llBtnGroup = llBtnGroup;
    this.llRoot = llRoot;
    this.llTop = llTop;
    this.message = message;
    this.titleLayout = titleLayout;
    this.transition = transition;
  }

  @NonNull
  public static DiagLayoutDialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagLayoutDialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates R.layout.diag_layout_dialog_base with no parent, so the root receives no parent
    // layout params.
    return ViewDataBinding.<DiagLayoutDialogBaseBinding>inflateInternal(inflater, R.layout.diag_layout_dialog_base, null, false, component);
  }

  @NonNull
  public static DiagLayoutDialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiagLayoutDialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the view-binding classes, attaching is left to ViewDataBinding, which receives
    // attachToParent directly.
    return ViewDataBinding.<DiagLayoutDialogBaseBinding>inflateInternal(inflater, R.layout.diag_layout_dialog_base, parent, attachToParent, component);
  }

  public static DiagLayoutDialogBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagLayoutDialogBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree inflated from R.layout.diag_layout_dialog_base; the returned
    // binding is cast to this type.
    return (DiagLayoutDialogBaseBinding)bind(component, view, R.layout.diag_layout_dialog_base);
  }
}
