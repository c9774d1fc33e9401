package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
  public final ImageView ivBack;

  protected SceneAccountCancellationGetVerifyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
  }

  @NonNull
  public static SceneAccountCancellationGetVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SceneAccountCancellationGetVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SceneAccountCancellationGetVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SceneAccountCancellationGetVerifyCodeBinding>inflateInternal(inflater, R.layout.scene_account_cancellation_get_verify_code, root, attachToRoot, component);
  }

  public static SceneAccountCancellationGetVerifyCodeBinding bind(@NonNull View view) {
    return (SceneAccountCancellationGetVerifyCodeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.scene_account_cancellation_get_verify_code);
  }
}
