/*
 * Exposes the email-verification layout's one id'd view, a send TextView, as a final field. Static
 * inflate overloads pass the default component and this layout's id to inflateInternal, and bind
 * wraps a view already inflated.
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
 * Binding base for R.layout.layout_mine_email_verification: one field per view with an id.
 */
public abstract class LayoutMineEmailVerificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSend;

  protected LayoutMineEmailVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSend) {
    // Runs the base setup before tvSend is assigned. The subclass passes an observable count of 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSend = tvSend;
  }

  @NonNull
  public static LayoutMineEmailVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMineEmailVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent and no attachment, so the root gets no XML layout params until
    // it is added somewhere.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMineEmailVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Deprecated form that takes a component explicitly. The other overloads route through it with
    // the default component.
    return ViewDataBinding.<LayoutMineEmailVerificationBinding>inflateInternal(inflater, R.layout.layout_mine_email_verification, root, attachToRoot, component);
  }

  public static LayoutMineEmailVerificationBinding bind(@NonNull View view) {
    // The cast assumes the view's layout produces this binding type.
    return (LayoutMineEmailVerificationBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_mine_email_verification);
  }
}
