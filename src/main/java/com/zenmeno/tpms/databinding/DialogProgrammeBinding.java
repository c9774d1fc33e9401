/*
 * Abstract data-binding class for the dialog_programme layout, whose single exposed view is an
 * ImageView named pb. Every inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id. Every bind overload ends in the base bind followed by a cast. The overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public abstract class DialogProgrammeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView pb;

  /**
   * The observed-field count goes to the base class, and pb is stored once as a final field.
   */
  public DialogProgrammeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView pb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pb = pb;
  }

  @NonNull
  public static DialogProgrammeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component and forwards the parent and attach flag unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogProgrammeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogProgrammeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root, since no parent is given and attaching is off.
    return ViewDataBinding.<DialogProgrammeBinding>inflateInternal(inflater, R.layout.dialog_programme, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogProgrammeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogProgrammeBinding>inflateInternal(inflater, R.layout.dialog_programme, root, attachToRoot, component);
  }

  public static DialogProgrammeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProgrammeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result, so the view has to come from dialog_programme.
    return (DialogProgrammeBinding)bind(component, view, R.layout.dialog_programme);
  }
}
