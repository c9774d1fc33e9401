/*
 * Concrete binding for the forgot-password layout: it walks the inflated tree once, fills each
 * typed field of the parent class, and keeps a dirty-flag word for the rebind cycle. The layout
 * declares no variables or observable fields, so invalidateAll only sets a flag and schedules a
 * pass, and executeBindings only clears that flag. hasPendingBindings reports true from
 * construction until that first pass runs.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

public class SceneForgetPswBindingImpl extends SceneForgetPswBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots run 1 to 22, and slot 0 is
        // left for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_hello, 2);
        sViewsWithIds.put(R.id.iv_bottom_bg, 3);
        sViewsWithIds.put(R.id.rl_psw_register, 4);
        sViewsWithIds.put(R.id.tv_login_title, 5);
        sViewsWithIds.put(R.id.tv_register_tips, 6);
        sViewsWithIds.put(R.id.ll_email, 7);
        sViewsWithIds.put(R.id.iv_email, 8);
        sViewsWithIds.put(R.id.et_email, 9);
        sViewsWithIds.put(R.id.iv_clean, 10);
        sViewsWithIds.put(R.id.ll_nick, 11);
        sViewsWithIds.put(R.id.iv_nick_name, 12);
        sViewsWithIds.put(R.id.et_nick_name, 13);
        sViewsWithIds.put(R.id.iv_nick_name_clean, 14);
        sViewsWithIds.put(R.id.ll_psw, 15);
        sViewsWithIds.put(R.id.iv_psw, 16);
        sViewsWithIds.put(R.id.et_psw, 17);
        sViewsWithIds.put(R.id.iv_see, 18);
        sViewsWithIds.put(R.id.tv_err_msg, 19);
        sViewsWithIds.put(R.id.psw_yzm_et, 20);
        sViewsWithIds.put(R.id.btn_get_code, 21);
        sViewsWithIds.put(R.id.btn_resend, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public SceneForgetPswBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots means the root in slot 0 plus the 22 id views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private SceneForgetPswBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices follow the id table, not the parameter order: the first parameter,
        // btnGetCode, reads slot 21, and ivBack reads slot 1. A new view in the layout needs a
        // table entry, a larger slot count and an argument here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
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
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 holds the layout root, which is a RelativeLayout here; the cast fails if the
        // layout's root element changes type.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the root so it no longer carries a marker left by the layout.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view returns this
        // object instead of creating another.
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices because no variables exist; the all-ones start value is
                // replaced here during construction.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; this stays true until executeBindings resets
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are checked and the value is not stored, so every call returns true with
        // no effect.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class no rebind is needed, which fits the zero local
        // field count passed to the parent.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a pass does, since the layout has no expressions to push
            // into views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
