/*
 * Wraps the agreement layout, which has one id-tagged text view, exposed as the final field tv. It
 * adds static inflate and bind entry points for that layout. The inflate overloads meet in
 * inflateInternal with R.layout.layout_agreement.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

/**
 * Binding base for R.layout.layout_agreement: one field per view with an id.
 */
public abstract class LayoutAgreementBinding extends ViewDataBinding {
  @NonNull
  public final TextView tv;

  protected LayoutAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv) {
    // The base class is set up before tv is assigned. The subclass passes 0 observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
  }

  @NonNull
  public static LayoutAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The caller attaches getRoot() where needed.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAgreementBinding>inflateInternal(inflater, R.layout.layout_agreement, root, attachToRoot, component);
  }

  public static LayoutAgreementBinding bind(@NonNull View view) {
    // Only a root inflated from layout_agreement resolves to this binding type.
    return (LayoutAgreementBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_agreement);
  }
}
