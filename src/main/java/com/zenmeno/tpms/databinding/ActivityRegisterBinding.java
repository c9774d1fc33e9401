/*
 * Holds typed, final references to the views of the activity_register layout: EditText inputs,
 * their TextView labels, groups, guidelines and images. The inflate overloads create the layout
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap a tree that is already
 * inflated; the shorter overloads supply DataBindingUtil.getDefaultComponent(). The abstract
 * constructor only stores the views it receives, so ActivityRegisterBindingImpl must find them and
 * pass them in parameter order.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public abstract class ActivityRegisterBinding extends ViewDataBinding {

    /**
     * ActivityRegisterBindingImpl fills this from slot 0, the root of the mapped tree, so it is
     * the layout's outermost container.
     */
    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etRepassword;

    @NonNull
    public final EditText etShopAddress;

    @NonNull
    public final EditText etShopName;

    @NonNull
    public final EditText etVerifyCode;

    /**
     * Changing the visibility of group, group2 or group3 changes every view that group references
     * at once.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final Group group2;

    @NonNull
    public final Group group3;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ConstraintLayout rl;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvConfirmPassword;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvGetVerifyCode;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPassword;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvRegister;

    @NonNull
    public final TextView tvShopAddress;

    @NonNull
    public final TextView tvShopName;

    /**
     * The 29 view parameters must come in this exact order. Seven EditTexts and eleven TextViews
     * sit side by side, so a swap still compiles but mixes up the fields.
     */
    public ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout cl, EditText etName, EditText etPassword, EditText etPhone,
            EditText etRepassword, EditText etShopAddress, EditText etShopName,
            EditText etVerifyCode, Group group, Group group2, Group group3, Guideline guideline,
            Guideline guideline2, Guideline guidelineEnd, Guideline guidelineStart, ImageView iv,
            ImageView ivBack, ConstraintLayout rl, TextView tv, TextView tvCode,
            TextView tvConfirmPassword, TextView tvEmail, TextView tvGetVerifyCode, TextView tvName,
            TextView tvPassword, TextView tvPhone, TextView tvRegister, TextView tvShopAddress,
            TextView tvShopName) {
        // The superclass constructor must come first; each field below is then set once and stays
        // fixed.
        super(_bindingComponent, _root, _localFieldCount);
        this.cl = cl;
        this.etName = etName;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.etRepassword = etRepassword;
        this.etShopAddress = etShopAddress;
        this.etShopName = etShopName;
        this.etVerifyCode = etVerifyCode;
        this.group = group;
        this.group2 = group2;
        this.group3 = group3;
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.iv = iv;
        this.ivBack = ivBack;
        this.rl = rl;
        this.tv = tv;
        this.tvCode = tvCode;
        this.tvConfirmPassword = tvConfirmPassword;
        this.tvEmail = tvEmail;
        this.tvGetVerifyCode = tvGetVerifyCode;
        this.tvName = tvName;
        this.tvPassword = tvPassword;
        this.tvPhone = tvPhone;
        this.tvRegister = tvRegister;
        this.tvShopAddress = tvShopAddress;
        this.tvShopName = tvShopName;
    }

    /**
     * root supplies layout parameters, and attachToRoot true also adds the inflated tree to it;
     * this overload only adds the default component and forwards.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the caller must attach getRoot() itself.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate path reaches inflateInternal here or in the overload below, with
     * R.layout.activity_register fixed; the Object-typed component is not checked by the compiler.
     */
    @Deprecated
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
    }

    /**
     * Same as above, with a null parent and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
    }

    /**
     * Wraps an already inflated view; it should be the root of an activity_register tree, since
     * that layout id is passed along.
     */
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the library bind returns the general ViewDataBinding type.
        return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
    }
}
