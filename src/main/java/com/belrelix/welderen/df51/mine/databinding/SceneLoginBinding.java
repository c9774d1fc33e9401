/*
 * Holds final references to the views of the scene_login layout and offers static factories that
 * inflate that layout or bind an already inflated tree to it. Each overload that takes no
 * component passes DataBindingUtil's default component to a deprecated overload. That overload
 * calls ViewDataBinding's bind or inflateInternal with R.layout.scene_login and casts the result
 * to this type. Two concrete subclasses fill the fields. SceneLoginBindingLandImpl passes null for
 * tvLoginTips1, so code that uses that field must check it first.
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

abstract public class SceneLoginBinding extends ViewDataBinding {
	public final TextView btnGetCode;
	public final TextView btnLogin;
	public final TextView btnPasswordLogin;
	public final TextView btnResend;
	public final TextView btnVerificationCodeLogin;
	public final EditText etEmail;
	public final EditText etPsw;
	public final ImageView fbSingin;
	public final ImageView googleSingin;
	public final ImageView ivBack;
	public final ImageView ivBottomBg;
	public final ImageView ivClean;
	public final ImageView ivEmail;
	public final ImageView ivHello;
	public final ImageView ivPsw;
	public final ImageView ivSee;
	public final LinearLayout llEmail;
	public final LinearLayout llPsw;
	public final LinearLayout llThird;
	public final MNPasswordEditText pswYzmEt;
	public final CheckBox rbEn;
	public final RelativeLayout rlAgreement;
	public final LinearLayout rlPswLogin;
	public final TextView tvAgreement;
	public final TextView tvCantReceveCode;
	public final TextView tvCreateNow;
	public final TextView tvForgetPsw;
	public final TextView tvLoginTips;
	// Absent in the landscape layout
	@Nullable
	public final TextView tvLoginTips1;
	public final TextView tvLoginTitle;
	public final TextView tvNoAccount;
	/**
	 * Subclasses pass views by position, and many neighbouring parameters share the type TextView
	 * or ImageView. Reordering parameters here would still compile but would put the wrong views
	 * into the fields, so the order must match both subclass constructors. The local field count
	 * goes straight to ViewDataBinding; both subclasses pass 0.
	 */
	public SceneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
	    TextView btnGetCode, TextView btnLogin, TextView btnPasswordLogin,
	    TextView btnResend, TextView btnVerificationCodeLogin, EditText etEmail,
	    EditText etPsw, ImageView fbSingin, ImageView googleSingin, ImageView ivBack,
	    ImageView ivBottomBg, ImageView ivClean, ImageView ivEmail, ImageView ivHello,
	    ImageView ivPsw, ImageView ivSee, LinearLayout llEmail, LinearLayout llPsw,
	    LinearLayout llThird, MNPasswordEditText pswYzmEt, CheckBox rbEn,
	    RelativeLayout rlAgreement, LinearLayout rlPswLogin, TextView tvAgreement,
	    TextView tvCantReceveCode, TextView tvCreateNow, TextView tvForgetPsw,
	    TextView tvLoginTips, TextView tvLoginTips1, TextView tvLoginTitle,
	    TextView tvNoAccount) {
		// The parent must be set up before any view field is assigned, because Java requires super
		// to run first.
		super(_bindingComponent, _root, _localFieldCount);
		this.btnGetCode = btnGetCode;
		this.btnLogin = btnLogin;
		this.btnPasswordLogin = btnPasswordLogin;
		this.btnResend = btnResend;
		this.btnVerificationCodeLogin = btnVerificationCodeLogin;
		this.etEmail = etEmail;
		this.etPsw = etPsw;
		this.fbSingin = fbSingin;
		this.googleSingin = googleSingin;
		this.ivBack = ivBack;
		this.ivBottomBg = ivBottomBg;
		this.ivClean = ivClean;
		this.ivEmail = ivEmail;
		this.ivHello = ivHello;
		this.ivPsw = ivPsw;
		this.ivSee = ivSee;
		this.llEmail = llEmail;
		this.llPsw = llPsw;
		this.llThird = llThird;
		this.pswYzmEt = pswYzmEt;
		this.rbEn = rbEn;
		this.rlAgreement = rlAgreement;
		this.rlPswLogin = rlPswLogin;
		this.tvAgreement = tvAgreement;
		this.tvCantReceveCode = tvCantReceveCode;
		this.tvCreateNow = tvCreateNow;
		this.tvForgetPsw = tvForgetPsw;
		this.tvLoginTips = tvLoginTips;
		this.tvLoginTips1 = tvLoginTips1;
		this.tvLoginTitle = tvLoginTitle;
		this.tvNoAccount = tvNoAccount;
	}

	/**
	 * The view is expected to be the root of a scene_login tree. The default component comes from
	 * DataBindingUtil, so callers do not have to supply one.
	 */
	public static SceneLoginBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static SceneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup attachRoot, boolean attachToRoot) {
		return inflate(inflater, attachRoot, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static SceneLoginBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static SceneLoginBinding bind(@NonNull View view,
	    @Nullable Object bindingComponent) {
		// The cast relies on R.layout.scene_login being mapped to one of this class's subclasses,
		// and bindingComponent may be null.
		return (SceneLoginBinding)bind(bindingComponent, view, R.layout.scene_login);
	}

	@Deprecated
	@NonNull
	public static SceneLoginBinding inflate(@NonNull LayoutInflater inflater,
	    @Nullable ViewGroup viewGroup, boolean attachToRoot,
	    @Nullable Object bindingComponent) {
		// The layout id is fixed here, which is how every inflate overload ends up producing the
		// scene_login tree.
		return (SceneLoginBinding)inflateInternal(inflater, R.layout.scene_login, viewGroup, attachToRoot, bindingComponent);
	}

	@Deprecated
	@NonNull
	public static SceneLoginBinding inflate(@NonNull LayoutInflater inflater,
	    @Nullable Object bindingComponent) {
		// Same as the overload above with a null parent and attachToRoot false, so the returned
		// root stays detached.
		return (SceneLoginBinding)inflateInternal(inflater, R.layout.scene_login, null, false, bindingComponent);
	}
}
