package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

/**
 * Binding base for R.layout.activity_login: one field per view with an id.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegister;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etEmail,
      EditText etPassword,
      EditText etPhone,
      ImageView ivBack,
      TextView tvForgetPassword,
      TextView tvLogin,
      TextView tvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return (ActivityLoginBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_login);
  }
}
