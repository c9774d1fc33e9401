/*
 * Holds a checkbox and two text views of scene_account_cancellation_agreement. Static methods
 * inflate that layout or wrap a view already inflated from it. They pass through the library's
 * inflateInternal or bind, which create the concrete subclass. That subclass looks each view up by
 * id and passes the three views to the constructor in order: agreeCb, accountCancellationT, then
 * accountCancellationNoticeT.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

/**
 * Binding base for R.layout.scene_account_cancellation_agreement: one field per view with an id.
 */
public abstract class SceneAccountCancellationAgreementBinding extends ViewDataBinding {
  /**
   * The only non-text view here. Whether it is checked is read by whoever holds this binding;
   * nothing here observes it.
   */
  @NonNull
  public final CheckBox agreeCb;

  @NonNull
  public final TextView accountCancellationT;

  @NonNull
  public final TextView accountCancellationNoticeT;

  /**
   * The parameter order mirrors the subclass slots 1, 2 and 3. The two TextView parameters have
   * the same type, so swapping them would still compile but would cross the fields.
   */
  protected SceneAccountCancellationAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox agreeCb,
      TextView accountCancellationT,
      TextView accountCancellationNoticeT) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCb = agreeCb;
    this.accountCancellationT = accountCancellationT;
    this.accountCancellationNoticeT = accountCancellationNoticeT;
  }

  @NonNull
  public static SceneAccountCancellationAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SceneAccountCancellationAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false drops the XML root's layout params, so the caller must
    // supply them when adding the view.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SceneAccountCancellationAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component argument overrides the default component for this call.
    return ViewDataBinding.<SceneAccountCancellationAgreementBinding>inflateInternal(inflater, R.layout.scene_account_cancellation_agreement, root, attachToRoot, component);
  }

  public static SceneAccountCancellationAgreementBinding bind(@NonNull View view) {
    // Valid only for a view inflated from scene_account_cancellation_agreement; otherwise the cast
    // cannot hold.
    return (SceneAccountCancellationAgreementBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.scene_account_cancellation_agreement);
  }
}
