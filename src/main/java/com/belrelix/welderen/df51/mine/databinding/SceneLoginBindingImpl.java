/*
 * Binds one variant of the scene_login layout, the one that contains tv_login_tips1. The static
 * table maps each view id to a slot, and mapBindings fills an array of 32 objects from the root
 * tree, with slot 0 for the root itself. The private constructor then casts each slot into the
 * parent's constructor in parameter order. The layout declares no variables and no observed
 * fields, so a binding pass only tracks one dirty flag. invalidateAll sets that flag and requests
 * a rebind, hasPendingBindings reports it, and executeBindings clears it.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrelix.welderen.df51.mine.R;

public class SceneLoginBindingImpl extends SceneLoginBinding {

	/**
	 * A null value means this layout has no included sub-layouts for mapBindings to resolve.
	 */
	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		// Slots run from 1 to 31 with no gaps, and slot 0 is kept for the root. Adding a view id
		// here means raising the array size passed to mapBindings and shifting the casts in the
		// private constructor.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.iv_back, 1);
		sViewsWithIds.put(R.id.iv_hello, 2);
		sViewsWithIds.put(R.id.iv_bottom_bg, 3);
		sViewsWithIds.put(R.id.rl_psw_login, 4);
		sViewsWithIds.put(R.id.tv_login_title, 5);
		sViewsWithIds.put(R.id.tv_login_tips, 6);
		// tv_login_tips1 takes slot 7, so every later view sits one slot higher than in the Land
		// variant; for example, et_email is 10 here and 9 there.
		sViewsWithIds.put(R.id.tv_login_tips1, 7);
		sViewsWithIds.put(R.id.ll_email, 8);
		sViewsWithIds.put(R.id.iv_email, 9);
		sViewsWithIds.put(R.id.et_email, 10);
		sViewsWithIds.put(R.id.iv_clean, 11);
		sViewsWithIds.put(R.id.ll_psw, 12);
		sViewsWithIds.put(R.id.iv_psw, 13);
		sViewsWithIds.put(R.id.et_psw, 14);
		sViewsWithIds.put(R.id.iv_see, 15);
		sViewsWithIds.put(R.id.psw_yzm_et, 16);
		sViewsWithIds.put(R.id.tv_forget_psw, 17);
		sViewsWithIds.put(R.id.btn_login, 18);
		sViewsWithIds.put(R.id.btn_get_code, 19);
		sViewsWithIds.put(R.id.btn_password_login, 20);
		sViewsWithIds.put(R.id.btn_resend, 21);
		sViewsWithIds.put(R.id.tv_cant_receve_code, 22);
		sViewsWithIds.put(R.id.btn_verification_code_login, 23);
		sViewsWithIds.put(R.id.tv_no_account, 24);
		sViewsWithIds.put(R.id.tv_create_now, 25);
		sViewsWithIds.put(R.id.ll_third, 26);
		sViewsWithIds.put(R.id.google_singin, 27);
		sViewsWithIds.put(R.id.fb_singin, 28);
		sViewsWithIds.put(R.id.rl_agreement, 29);
		sViewsWithIds.put(R.id.rb_en, 30);
		sViewsWithIds.put(R.id.tv_agreement, 31);
	}
	// views
	@NonNull
	private final android.widget.RelativeLayout rootRelativeLayout;

	public SceneLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// 32 is the highest slot plus one. tv_agreement uses slot 31, so the array needs 32
		// entries, or that cast would fail with an index error.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
	}
	private SceneLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Casts follow the parent's parameter order, not slot order. For example, btnGetCode comes
		// first and is read from slot 19 because btn_get_code was mapped to 19.
		super(bindingComponent, root, 0
			, (android.widget.TextView) bindings[19]
			, (android.widget.TextView) bindings[18]
			, (android.widget.TextView) bindings[20]
			, (android.widget.TextView) bindings[21]
			, (android.widget.TextView) bindings[23]
			, (android.widget.EditText) bindings[10]
			, (android.widget.EditText) bindings[14]
			, (android.widget.ImageView) bindings[28]
			, (android.widget.ImageView) bindings[27]
			, (android.widget.ImageView) bindings[1]
			, (android.widget.ImageView) bindings[3]
			, (android.widget.ImageView) bindings[11]
			, (android.widget.ImageView) bindings[9]
			, (android.widget.ImageView) bindings[2]
			, (android.widget.ImageView) bindings[13]
			, (android.widget.ImageView) bindings[15]
			, (android.widget.LinearLayout) bindings[8]
			, (android.widget.LinearLayout) bindings[12]
			, (android.widget.LinearLayout) bindings[26]
			, (com.evtavo.baisc.widget.MNPasswordEditText) bindings[16]
			, (android.widget.CheckBox) bindings[30]
			, (android.widget.RelativeLayout) bindings[29]
			, (android.widget.LinearLayout) bindings[4]
			, (android.widget.TextView) bindings[31]
			, (android.widget.TextView) bindings[22]
			, (android.widget.TextView) bindings[25]
			, (android.widget.TextView) bindings[17]
			, (android.widget.TextView) bindings[6]
			, (android.widget.TextView) bindings[7]
			, (android.widget.TextView) bindings[5]
			, (android.widget.TextView) bindings[24]
			);
		// Slot 0 holds the layout root, and its cast to RelativeLayout requires the layout's top
		// element to be that type.
		this.rootRelativeLayout = (android.widget.RelativeLayout) bindings[0];
		// The root's plain tag is cleared before setRootTag records this binding on the root, so
		// the two tag uses do not clash.
		this.rootRelativeLayout.setTag(null);
		setRootTag(root);
		// Schedules the first binding pass. It also replaces the all-ones initial flag value with
		// 0x1, because field initializers run right after super returns and before this line.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		// The flag is only read or written under this object's lock, because a rebind request and
		// a check for pending work can run at different times from different callers.
		synchronized(this) {
				mDirtyFlags = 0x1L;
		}
		// requestRebind is called outside the lock, so the pass it schedules can take the lock in
		// executeBindings without waiting on this method.
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Any set bit counts as pending. After construction this returns true until
			// executeBindings runs, because invalidateAll left the flag at 0x1.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// No layout variables exist, so the id and value are ignored. The method still returns
		// true for any id, and nothing is stored.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// With a local field count of 0, nothing is observed, so a field change never asks for a
		// rebind.
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			// There are no expressions to apply, so a pass only resets the flag to 0, after which
			// hasPendingBindings returns false.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
