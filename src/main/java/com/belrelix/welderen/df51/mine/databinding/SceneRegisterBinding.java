/*
 * Declares the typed view holder for the scene_register layout: each public final field references
 * one view from that layout, and the static methods are the only way to obtain an instance. The
 * inflate overloads build a new view tree from R.layout.scene_register, while the bind overloads
 * wrap a tree that already exists. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and then forward to the deprecated ones, which call into
 * ViewDataBinding. Which concrete subclass comes back is chosen inside the data binding library,
 * not by any method here.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;
import com.evtavo.baisc.widget.MNPasswordEditText;

/**
 * Abstract, so callers depend on these fields and factories while a subclass supplies the slot
 * mapping and binding logic for a particular layout resource.
 */
public abstract class SceneRegisterBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final TextView btnResend;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final EditText etPsw;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBottomBg;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivHello;

  @NonNull
  public final ImageView ivNickName;

  @NonNull
  public final ImageView ivNickNameClean;

  @NonNull
  public final ImageView ivPsw;

  @NonNull
  public final ImageView ivSee;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llNick;

  @NonNull
  public final LinearLayout llPsw;

  @NonNull
  public final MNPasswordEditText pswYzmEt;

  @NonNull
  public final CheckBox rbEn;

  @NonNull
  public final RelativeLayout rlAgreement;

  /**
   * Typed as LinearLayout despite its prefix; any subclass cast for this slot must match this type
   * or construction fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rlPswRegister;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCantReceveCode;

  @NonNull
  public final TextView tvErrMsg;

  @NonNull
  public final TextView tvLoginNow;

  @NonNull
  public final TextView tvLoginTitle;

  @NonNull
  public final TextView tvNoAccount;

  @NonNull
  public final TextView tvPswInputTips;

  @NonNull
  public final TextView tvRegisterTips;

  /**
   * Parameters arrive in alphabetical field order, not layout order, so a subclass must map each
   * slot to the right parameter; _localFieldCount is handed unchanged to ViewDataBinding.
   */
  public SceneRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnGetCode, TextView btnLogin, TextView btnRegister, TextView btnResend,
      EditText etEmail, EditText etNickName, EditText etPsw, ImageView ivBack, ImageView ivBottomBg,
      ImageView ivClean, ImageView ivEmail, ImageView ivHello, ImageView ivNickName,
      ImageView ivNickNameClean, ImageView ivPsw, ImageView ivSee, LinearLayout llEmail,
      LinearLayout llNick, LinearLayout llPsw, MNPasswordEditText pswYzmEt, CheckBox rbEn,
      RelativeLayout rlAgreement, LinearLayout rlPswRegister, TextView tvAgreement,
      TextView tvCantReceveCode, TextView tvErrMsg, TextView tvLoginNow, TextView tvLoginTitle,
      TextView tvNoAccount, TextView tvPswInputTips, TextView tvRegisterTips) {
    // ViewDataBinding must receive the root and component before the fields are assigned, as Java
    // requires the super call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetCode = btnGetCode;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.btnResend = btnResend;
    this.etEmail = etEmail;
    this.etNickName = etNickName;
    this.etPsw = etPsw;
    this.ivBack = ivBack;
    this.ivBottomBg = ivBottomBg;
    this.ivClean = ivClean;
    this.ivEmail = ivEmail;
    this.ivHello = ivHello;
    this.ivNickName = ivNickName;
    this.ivNickNameClean = ivNickNameClean;
    this.ivPsw = ivPsw;
    this.ivSee = ivSee;
    this.llEmail = llEmail;
    this.llNick = llNick;
    this.llPsw = llPsw;
    this.pswYzmEt = pswYzmEt;
    this.rbEn = rbEn;
    this.rlAgreement = rlAgreement;
    this.rlPswRegister = rlPswRegister;
    this.tvAgreement = tvAgreement;
    this.tvCantReceveCode = tvCantReceveCode;
    this.tvErrMsg = tvErrMsg;
    this.tvLoginNow = tvLoginNow;
    this.tvLoginTitle = tvLoginTitle;
    this.tvNoAccount = tvNoAccount;
    this.tvPswInputTips = tvPswInputTips;
    this.tvRegisterTips = tvRegisterTips;
  }

  /**
   * With attachToRoot true, LayoutInflater adds the new tree to root; with root null, the layout
   * parameters of the top view are not resolved against a parent.
   */
  @NonNull
  public static SceneRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static SceneRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SceneRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id so inflateInternal can produce the binding registered for
    // scene_register; the generic type only fixes the static return type.
    return ViewDataBinding.<SceneRegisterBinding>inflateInternal(inflater, R.layout.scene_register, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SceneRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with root null and attachToRoot false.
    return ViewDataBinding.<SceneRegisterBinding>inflateInternal(inflater, R.layout.scene_register, null, false, component);
  }

  /**
   * The view passed in must be the root of an inflated scene_register layout, because the layout
   * id below is what the lookup is matched against.
   */
  public static SceneRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SceneRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding for R.layout.scene_register, which is a
    // subclass of this type.
    return (SceneRegisterBinding)bind(component, view, R.layout.scene_register);
  }
}
