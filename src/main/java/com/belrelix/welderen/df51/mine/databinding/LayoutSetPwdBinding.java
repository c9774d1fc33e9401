/*
 * Abstract data-binding class for the layout_set_pwd layout that holds its eleven views as public
 * final fields. They are assigned once, in a constructor that a concrete subclass calls with views
 * it has already found. The static bind and inflate overloads are the entry points. The ones
 * without a component fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads. Those pass R.layout.layout_set_pwd to ViewDataBinding's bind or inflateInternal and
 * cast what the library returns to this type.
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

public abstract class LayoutSetPwdBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottombar;

  @NonNull
  public final TextView createConfirmNext;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etInputPwd;

  @NonNull
  public final EditText etInputPwdAgain;

  @NonNull
  public final ImageView ivSee1;

  @NonNull
  public final ImageView ivSee2;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llEnterPassword;

  @NonNull
  public final LinearLayout llEnterPasswordAgain;

  @NonNull
  public final TextView tvCurrentEmail;

  /**
   * Stores each view as given, without checking it; _localFieldCount goes straight to
   * ViewDataBinding, and LayoutSetPwdBindingImpl passes 0 for it.
   */
  public LayoutSetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottombar, TextView createConfirmNext, EditText etEmail, EditText etInputPwd,
      EditText etInputPwdAgain, ImageView ivSee1, ImageView ivSee2, LinearLayout llEmail,
      LinearLayout llEnterPassword, LinearLayout llEnterPasswordAgain, TextView tvCurrentEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottombar = bottombar;
    this.createConfirmNext = createConfirmNext;
    this.etEmail = etEmail;
    this.etInputPwd = etInputPwd;
    this.etInputPwdAgain = etInputPwdAgain;
    this.ivSee1 = ivSee1;
    this.ivSee2 = ivSee2;
    this.llEmail = llEmail;
    this.llEnterPassword = llEnterPassword;
    this.llEnterPasswordAgain = llEnterPasswordAgain;
    this.tvCurrentEmail = tvCurrentEmail;
  }

  public static LayoutSetPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSetPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library producing a binding of this type for R.layout.layout_set_pwd,
    // so the view must be the root of that layout.
    return (LayoutSetPwdBinding)bind(component, view, R.layout.layout_set_pwd);
  }

  @NonNull
  public static LayoutSetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, then binds the
    // resulting view.
    return (LayoutSetPwdBinding)inflateInternal(inflater, R.layout.layout_set_pwd, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutSetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the inflated view comes back detached and the caller must
    // add it to a parent.
    return (LayoutSetPwdBinding)inflateInternal(inflater, R.layout.layout_set_pwd, null, false, component);
  }
}
