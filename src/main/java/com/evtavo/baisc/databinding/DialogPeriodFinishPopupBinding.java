/*
 * Declares the binding for the dialog_period_finish_popup layout, whose only bound view is the
 * tvOk text view. It extends ViewDataBinding, so instances come from the data-binding library
 * rather than a public constructor call. The inflate overloads without a component fill in
 * DataBindingUtil's default and forward to the deprecated overloads. Those call inflateInternal
 * with this layout's id, with the parent and attach flag passed through, or with no parent and no
 * attach.
 */
package com.evtavo.baisc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtavo.baisc.R;

public abstract class DialogPeriodFinishPopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvOk;

  /**
   * The local field count tells the base class how many observable fields to track for the
   * concrete subclass.
   */
  public DialogPeriodFinishPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOk = tvOk;
  }

  @NonNull
  public static DialogPeriodFinishPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPeriodFinishPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPeriodFinishPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the view-binding classes, attaching here is left to inflateInternal through the
    // attachToParent flag.
    return ViewDataBinding.<DialogPeriodFinishPopupBinding>inflateInternal(inflater, R.layout.dialog_period_finish_popup, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static DialogPeriodFinishPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPeriodFinishPopupBinding>inflateInternal(inflater, R.layout.dialog_period_finish_popup, null, false, component);
  }

  public static DialogPeriodFinishPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPeriodFinishPopupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The protected base bind resolves the binding for this layout id, and the cast narrows it. A
    // view from another layout makes the cast fail.
    return (DialogPeriodFinishPopupBinding)bind(component, view, R.layout.dialog_period_finish_popup);
  }
}
