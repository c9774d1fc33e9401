/*
 * Binds the Land variant of the scene_login layout, which has no tv_login_tips1 view. Its table
 * maps 30 view ids to slots 1 to 30, and mapBindings fills an array of 31 objects, with slot 0 as
 * the root. The private constructor passes null in the tvLoginTips1 position, so that parent field
 * stays null for this variant. Binding state is one dirty flag: it is set when the object is built
 * or invalidated and cleared by executeBindings, because the layout binds no variables or fields.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrelix.welderen.df51.mine.R;

public class SceneLoginBindingLandImpl extends SceneLoginBinding {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new android.util.SparseIntArray();
		// The slot numbers match the other scene_login variant up to tv_login_tips, then run one
		// lower because there is no tv_login_tips1 entry; for example, ll_email is 7 here and 8
		// there.
		sViewsWithIds.put(R.id.iv_back, 1);
		sViewsWithIds.put(R.id.iv_hello, 2);
		sViewsWithIds.put(R.id.iv_bottom_bg, 3);
		sViewsWithIds.put(R.id.rl_psw_login, 4);
		sViewsWithIds.put(R.id.tv_login_title, 5);
		sViewsWithIds.put(R.id.tv_login_tips, 6);
		sViewsWithIds.put(R.id.ll_email, 7);
		sViewsWithIds.put(R.id.iv_email, 8);
		sViewsWithIds.put(R.id.et_email, 9);
		sViewsWithIds.put(R.id.iv_clean, 10);
		sViewsWithIds.put(R.id.ll_psw, 11);
		sViewsWithIds.put(R.id.iv_psw, 12);
		sViewsWithIds.put(R.id.et_psw, 13);
		sViewsWithIds.put(R.id.iv_see, 14);
		sViewsWithIds.put(R.id.psw_yzm_et, 15);
		sViewsWithIds.put(R.id.tv_forget_psw, 16);
		sViewsWithIds.put(R.id.btn_login, 17);
		sViewsWithIds.put(R.id.btn_get_code, 18);
		sViewsWithIds.put(R.id.btn_password_login, 19);
		sViewsWithIds.put(R.id.btn_resend, 20);
		sViewsWithIds.put(R.id.tv_cant_receve_code, 21);
		sViewsWithIds.put(R.id.btn_verification_code_login, 22);
		sViewsWithIds.put(R.id.tv_no_account, 23);
		sViewsWithIds.put(R.id.tv_create_now, 24);
		sViewsWithIds.put(R.id.ll_third, 25);
		sViewsWithIds.put(R.id.google_singin, 26);
		sViewsWithIds.put(R.id.fb_singin, 27);
		sViewsWithIds.put(R.id.rl_agreement, 28);
		sViewsWithIds.put(R.id.rb_en, 29);
		sViewsWithIds.put(R.id.tv_agreement, 30);
	}
	// views
	@NonNull
	private final android.widget.RelativeLayout rootRelativeLayout;

	public SceneLoginBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// 31 is one more than tv_agreement's slot of 30. Raising or lowering it without changing
		// the table would break the casts below.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
	}
	private SceneLoginBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The views go in the parent's parameter order. For example, btnGetCode comes from slot 18
		// here, and etEmail from slot 9.
		super(bindingComponent, root, 0
			, (android.widget.TextView) bindings[18]
			, (android.widget.TextView) bindings[17]
			, (android.widget.TextView) bindings[19]
			, (android.widget.TextView) bindings[20]
			, (android.widget.TextView) bindings[22]
			, (android.widget.EditText) bindings[9]
			, (android.widget.EditText) bindings[13]
			, (android.widget.ImageView) bindings[27]
			, (android.widget.ImageView) bindings[26]
			, (android.widget.ImageView) bindings[1]
			, (android.widget.ImageView) bindings[3]
			, (android.widget.ImageView) bindings[10]
			, (android.widget.ImageView) bindings[8]
			, (android.widget.ImageView) bindings[2]
			, (android.widget.ImageView) bindings[12]
			, (android.widget.ImageView) bindings[14]
			, (android.widget.LinearLayout) bindings[7]
			, (android.widget.LinearLayout) bindings[11]
			, (android.widget.LinearLayout) bindings[25]
			, (com.evtavo.baisc.widget.MNPasswordEditText) bindings[15]
			, (android.widget.CheckBox) bindings[29]
			, (android.widget.RelativeLayout) bindings[28]
			, (android.widget.LinearLayout) bindings[4]
			, (android.widget.TextView) bindings[30]
			, (android.widget.TextView) bindings[21]
			, (android.widget.TextView) bindings[24]
			, (android.widget.TextView) bindings[16]
			, (android.widget.TextView) bindings[6]
			// this layout has no tv_login_tips1
			, null
			, (android.widget.TextView) bindings[5]
			, (android.widget.TextView) bindings[23]
			);
		// The root in slot 0 must be a RelativeLayout for this cast, just as in the other variant,
		// so both layouts share the same top element type.
		this.rootRelativeLayout = (android.widget.RelativeLayout) bindings[0];
		this.rootRelativeLayout.setTag(null);
		setRootTag(root);
		// Sets the flag to 0x1 and asks for a rebind, so hasPendingBindings returns true from
		// construction until the first pass.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// The write happens under the same lock that hasPendingBindings and
				// executeBindings use, so a check never sees a half-updated state.
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// The layout declares no variables; any id is accepted and returns true without changing
		// state.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No fields are observed in this variant either, so this always returns false.
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			// The only work in a pass is clearing the flag, because no expressions bind values to
			// these views.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
