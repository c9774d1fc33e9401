/*
 * Concrete scene_register binding whose view-id table, slot count and constructor casts match
 * SceneRegisterBindingImpl entry for entry, so both expose the same views in the same fields.
 * mapBindings fills 32 slots from the inflated tree, the private constructor casts them into the
 * superclass parameters, and the root RelativeLayout is kept in mboundView0. The rebind cycle
 * moves only a dirty flag: invalidateAll sets it and requests a rebind, and executeBindings clears
 * it without writing to any view. Since no variables or observables exist, setVariable and
 * onFieldChange keep no state.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SceneRegisterBindingLandImpl extends SceneRegisterBinding  {

    /**
     * No include tags need resolving, so no included-layout table is built.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indexes run 1 to 31 because slot 0 is the root view, giving the 32 slots used by
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        // Each resource id maps to the bindings index that the private constructor reads for that
        // view; keep the two in step when either one changes.
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.iv_back, 1);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.iv_hello, 2);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.iv_bottom_bg, 3);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.rl_psw_register, 4);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.tv_login_title, 5);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.tv_register_tips, 6);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.ll_email, 7);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.iv_email, 8);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.et_email, 9);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.iv_clean, 10);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.ll_nick, 11);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.iv_nick_name, 12);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.et_nick_name, 13);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.iv_nick_name_clean, 14);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.ll_psw, 15);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.iv_psw, 16);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.et_psw, 17);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.iv_see, 18);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.tv_err_msg, 19);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.psw_yzm_et, 20);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.btn_login, 21);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.tv_psw_input_tips, 22);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.btn_get_code, 23);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.btn_register, 24);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.btn_resend, 25);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.tv_cant_receve_code, 26);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.tv_no_account, 27);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.tv_login_now, 28);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.rl_agreement, 29);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.rb_en, 30);
        sViewsWithIds.put(com.belrelix.welderen.df51.mine.R.id.tv_agreement, 31);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public SceneRegisterBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array is built from the tree under root before any field exists, and then
        // handed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private SceneRegisterBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order; for example etEmail is slot
        // 9, etNickName slot 13, and etPsw slot 17.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (com.evtavo.baisc.widget.MNPasswordEditText) bindings[20]
            , (android.widget.CheckBox) bindings[30]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[6]
            );
        // Index 0 is always the root view placed by mapBindings; it must be a RelativeLayout for
        // this cast to succeed.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the mapping tag from the root view, as mapBindings has already consumed it.
        this.mboundView0.setTag(null);
        // Associates this binding with root for later lookups through the data binding library.
        setRootTag(root);
        // Sets a single pending bit, which overrides the all-ones value from the field
        // initializer, and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock on this serializes this write with the read in hasPendingBindings and the clear
        // in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requested after the flag is written so the scheduled pass finds work pending.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending; after construction this stays true until the
            // first pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout defines no variables; any id is accepted, nothing is kept, and true is
        // returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing is the whole pass, because there are no binding expressions to evaluate.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable field was ever registered with a local field count of
        // zero.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
