/*
 * Exposes the reset-password layout's button, back image and email field as final typed fields.
 * Static factories produce a binding by inflating the layout or by attaching to a view already
 * inflated from it. The short inflate overloads add defaults and call the four-argument form,
 * which passes R.layout.layout_mine_reset_pwd to ViewDataBinding.inflateInternal so that the
 * subclass created there fills the fields.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

/**
 * Binding base for R.layout.layout_mine_reset_pwd: one field per view with an id.
 */
public abstract class LayoutMineResetPwdBinding extends ViewDataBinding {
  @NonNull
  public final Button btnResetPwd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EditText etEmail;

  /**
   * Argument order must match the slot order the Impl casts from: button, image, then edit text.
   */
  protected LayoutMineResetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnResetPwd,
      ImageView ivBack,
      EditText etEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResetPwd = btnResetPwd;
    this.ivBack = ivBack;
    this.etEmail = etEmail;
  }

  @NonNull
  public static LayoutMineResetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMineResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and nothing attached, so the tree comes back detached.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMineResetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMineResetPwdBinding>inflateInternal(inflater, R.layout.layout_mine_reset_pwd, root, attachToRoot, component);
  }

  public static LayoutMineResetPwdBinding bind(@NonNull View view) {
    // Looks the binding up by layout id; the cast is only valid for views inflated from
    // layout_mine_reset_pwd.
    return (LayoutMineResetPwdBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_mine_reset_pwd);
  }
}
