/*
 * Holds typed references to every view of the forgot-password screen layout and offers static
 * factories that either inflate that layout or attach to an already-inflated view. Each factory
 * without a component argument delegates to its deprecated sibling, passing the default binding
 * component, so all paths end in the base class's inflate or bind helpers with
 * R.layout.scene_forget_psw. The abstract class only stores views; a concrete subclass maps the
 * inflated tree into them and calls the constructor.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;
import com.evtavo.baisc.widget.MNPasswordEditText;

/**
 * Every field is final and assigned once in the constructor, so callers can read any view right
 * after inflate or bind returns without null checks.
 */
public abstract class SceneForgetPswBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnGetCode;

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
  public final LinearLayout rlPswRegister;

  @NonNull
  public final TextView tvErrMsg;

  @NonNull
  public final TextView tvLoginTitle;

  @NonNull
  public final TextView tvRegisterTips;

  /**
   * Arguments must arrive in exactly this order; many share a type (nine ImageViews, three
   * EditTexts), so a swapped pair still compiles and silently puts the wrong view in a field.
   * _localFieldCount is handed to the base class as the number of observable fields it must track.
   */
  public SceneForgetPswBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnGetCode, TextView btnResend, EditText etEmail, EditText etNickName,
      EditText etPsw, ImageView ivBack, ImageView ivBottomBg, ImageView ivClean, ImageView ivEmail,
      ImageView ivHello, ImageView ivNickName, ImageView ivNickNameClean, ImageView ivPsw,
      ImageView ivSee, LinearLayout llEmail, LinearLayout llNick, LinearLayout llPsw,
      MNPasswordEditText pswYzmEt, LinearLayout rlPswRegister, TextView tvErrMsg,
      TextView tvLoginTitle, TextView tvRegisterTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetCode = btnGetCode;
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
    this.rlPswRegister = rlPswRegister;
    this.tvErrMsg = tvErrMsg;
    this.tvLoginTitle = tvLoginTitle;
    this.tvRegisterTips = tvRegisterTips;
  }

  @NonNull
  public static SceneForgetPswBinding inflate(@NonNull LayoutInflater inflater) {
    // inflate(inflater) goes to inflate(inflater, component), which inflates with no parent and no
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SceneForgetPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SceneForgetPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root the inflater has no parent to build layout params from, so the root
    // element's layout_* attributes are not applied until the view is added somewhere.
    return ViewDataBinding.<SceneForgetPswBinding>inflateInternal(inflater, R.layout.scene_forget_psw, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SceneForgetPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root fixed to null and attachToRoot false.
    return ViewDataBinding.<SceneForgetPswBinding>inflateInternal(inflater, R.layout.scene_forget_psw, null, false, component);
  }

  public static SceneForgetPswBinding bind(@NonNull View view) {
    // Uses the default component; the view must be the root of a scene_forget_psw layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SceneForgetPswBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding for the given layout id, so the result is cast to
    // this type.
    return (SceneForgetPswBinding)bind(component, view, R.layout.scene_forget_psw);
  }
}
