/*
 * Concrete binding for scene_register that only resolves views, since the layout declares no
 * variables or expressions. A static table maps each view id to a slot index, mapBindings fills a
 * 32-slot array from the inflated tree, and the private constructor casts those slots into the
 * superclass fields. The dirty-flag methods follow the ViewDataBinding cycle: invalidateAll marks
 * work pending and schedules a rebind, and executeBindings clears the mark without touching any
 * view. Because no observables are tracked, onFieldChange and setVariable have no state to update.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SceneRegisterBindingImpl extends SceneRegisterBinding  {

    /**
     * Null because the layout has no include tags to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so ids start at 1; 31 ids plus the root account for the
        // 32 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        // Keys are resource ids and values are indexes into the bindings array; each index must be
        // unique and below 32.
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

    public SceneRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and places each view found in sViewsWithIds
        // at its slot, which produces the array for the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private SceneRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are registered; slots are picked by table
        // index, for example btnGetCode is slot 23 and btnLogin is slot 21, so a change to either
        // the table or this order must update the other.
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
        // Slot 0 holds the layout's top RelativeLayout; after super returns, the field initializer
        // has already set mDirtyFlags to all ones.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the root view that the library reads during mapping, so the tag no
        // longer carries that value.
        this.mboundView0.setTag(null);
        // Stores this binding on root so that a later bind or getBinding on the same view can find
        // it.
        setRootTag(root);
        // Replaces the all-ones initial flags with bit 0 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized with hasPendingBindings and executeBindings so flag reads and writes in
        // these methods do not interleave across threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs after the flag is set, so the scheduled executeBindings sees pending work.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since invalidateAll leaves
            // bit 0 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so nothing is stored and every id reports as handled.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions, a pass only marks the binding clean; no view is updated here.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (local field count 0), so a change notice never requests a
        // rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
