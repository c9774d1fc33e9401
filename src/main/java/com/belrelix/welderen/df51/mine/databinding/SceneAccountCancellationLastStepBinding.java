/*
 * Holds the one text view of scene_account_cancellation_last_step and gives static ways to inflate
 * that layout or wrap a view already inflated from it. Every path goes through the library's
 * inflateInternal or bind, which build the concrete subclass. That subclass finds the view by id
 * and passes it to the protected constructor.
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
 * Binding base for R.layout.scene_account_cancellation_last_step: one field per view with an id.
 */
public abstract class SceneAccountCancellationLastStepBinding extends ViewDataBinding {
  /**
   * The only view this binding exposes. It is set once and stays fixed for the life of the
   * binding.
   */
  @NonNull
  public final TextView accountCancellationT;

  /**
   * The single view argument comes from slot 1 of the subclass's bindings array.
   */
  protected SceneAccountCancellationLastStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountCancellationT) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountCancellationT = accountCancellationT;
  }

  @NonNull
  public static SceneAccountCancellationLastStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SceneAccountCancellationLastStepBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false drops the layout params of the XML root.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SceneAccountCancellationLastStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component argument overrides the default for this one inflation.
    return ViewDataBinding.<SceneAccountCancellationLastStepBinding>inflateInternal(inflater, R.layout.scene_account_cancellation_last_step, root, attachToRoot, component);
  }

  public static SceneAccountCancellationLastStepBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from scene_account_cancellation_last_step.
    return (SceneAccountCancellationLastStepBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.scene_account_cancellation_last_step);
  }
}
