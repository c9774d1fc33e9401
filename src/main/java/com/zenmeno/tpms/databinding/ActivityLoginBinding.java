/*
 * Keeps the nine views of the login layout in final fields: three text inputs, two
 * ConstraintLayout groups, one image and three text views. A Group changes the visibility of all
 * the views it references together. Only the subclass creates an instance, through the
 * constructor.
 */
package com.zenmeno.tpms.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

/** Binding base for R.layout.activity_login: the phone or e-mail, the password, and the login, register and forgotten-password actions. */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final Group groupEmail;

  @NonNull
  public final Group groupPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegister;

  /**
   * Arguments follow the alphabetical order of the field names, which is also the slot order the
   * subclass reads them in; the three EditText parameters share a type, so swapping them would
   * still compile.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etEmail, EditText etPassword, EditText etPhone, Group groupEmail, Group groupPhone, ImageView ivBack, TextView tvForgetPassword, TextView tvLogin, TextView tvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.groupEmail = groupEmail;
    this.groupPhone = groupPhone;
    this.ivBack = ivBack;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
  }
}
