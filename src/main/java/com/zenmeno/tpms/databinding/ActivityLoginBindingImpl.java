/*
 * Builds the login layout's binding. mapBindings walks the inflated tree and puts each view with
 * an id into a ten-slot array. The private constructor then casts slots 1 to 9 into the base
 * fields. There are no variables, so executeBindings has nothing to set and only clears the dirty
 * flag that invalidateAll raised.
 */
package com.zenmeno.tpms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.zenmeno.tpms.R;

/** Binds R.layout.activity_login: finds the views with ids; the layout has no variables. */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {
    /**
     * Slot numbers follow the constructor's argument order, so group_email in slot 4 becomes
     * groupEmail. Adding a view needs a new entry here, a larger array size and one more cast.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_email, 1);
        sViewsWithIds.put(R.id.et_password, 2);
        sViewsWithIds.put(R.id.et_phone, 3);
        sViewsWithIds.put(R.id.group_email, 4);
        sViewsWithIds.put(R.id.group_phone, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.tv_forget_password, 7);
        sViewsWithIds.put(R.id.tv_login, 8);
        sViewsWithIds.put(R.id.tv_register, 9);
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root in slot 0 plus the nine ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (EditText) bindings[1],
            (EditText) bindings[2],
            (EditText) bindings[3],
            (Group) bindings[4],
            (Group) bindings[5],
            (ImageView) bindings[6],
            (TextView) bindings[7],
            (TextView) bindings[8],
            (TextView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding, so the root view can later be mapped back to this
        // instance.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, which reaches executeBindings and resets
        // the flag to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so no value is stored, yet every id is reported as
        // handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
