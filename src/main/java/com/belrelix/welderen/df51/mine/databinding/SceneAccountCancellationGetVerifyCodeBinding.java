/*
 * Holds the five views of scene_account_cancellation_get_verify_code: three text views, a back
 * image and an MNPasswordEditText. Static methods inflate that layout or wrap a view already
 * inflated from it, through the library's inflateInternal or bind. Those calls construct one of
 * the subclasses; both shown subclasses use the same id-to-slot map and pass the views in the same
 * order.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.evtavo.baisc.widget.MNPasswordEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

/**
 * Binding base for R.layout.scene_account_cancellation_get_verify_code: one field per view with an id.
 */
public abstract class SceneAccountCancellationGetVerifyCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView cannotReceiveCodeT;

  @NonNull
  public final TextView emailT;

  @NonNull
  public final TextView getCodeT;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as MNPasswordEditText, so the view under psw_yzm_et must be of that class or a subclass,
   * or the cast in a subclass fails.
   */
  @NonNull
  public final MNPasswordEditText pswYzmEt;

  /**
   * The order is cannotReceiveCodeT, emailT, getCodeT, ivBack, pswYzmEt, matching slots 1 to 5 in
   * both subclasses. The first three have the same type, so a reorder would compile and silently
   * cross the fields.
   */
  protected SceneAccountCancellationGetVerifyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cannotReceiveCodeT,
      TextView emailT,
      TextView getCodeT,
      ImageView ivBack,
      MNPasswordEditText pswYzmEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cannotReceiveCodeT = cannotReceiveCodeT;
    this.emailT = emailT;
    this.getCodeT = getCodeT;
    this.ivBack = ivBack;
    this.pswYzmEt = pswYzmEt;
  }

  @NonNull
  public static SceneAccountCancellationGetVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SceneAccountCancellationGetVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attachToRoot false leave the inflated root without parent layout params.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SceneAccountCancellationGetVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component argument replaces the default one for this inflation only.
    return ViewDataBinding.<SceneAccountCancellationGetVerifyCodeBinding>inflateInternal(inflater, R.layout.scene_account_cancellation_get_verify_code, root, attachToRoot, component);
  }

  public static SceneAccountCancellationGetVerifyCodeBinding bind(@NonNull View view) {
    // The cast holds only when the view was inflated from
    // scene_account_cancellation_get_verify_code.
    return (SceneAccountCancellationGetVerifyCodeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.scene_account_cancellation_get_verify_code);
  }
}
