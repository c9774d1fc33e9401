/*
 * Binds the same five views of scene_account_cancellation_get_verify_code as the other subclass of
 * the same base, using an identical id-to-slot map and argument order. The only difference is the
 * class, so the inflated tree may be a different variant of that layout as long as it has these
 * ids and view classes. As in the other subclass, no variables or observed fields exist, and the
 * dirty flag only records a pending bind pass.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belrelix.welderen.df51.mine.R;

public class SceneAccountCancellationGetVerifyCodeBindingLandImpl extends SceneAccountCancellationGetVerifyCodeBinding {
    /**
     * Must stay identical to the map in the other subclass. Both pass slots 1 to 5 to the same
     * base constructor, so a different map here would point the shared fields at different views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cannot_receive_code_t, 1);
        sViewsWithIds.put(R.id.email_t, 2);
        sViewsWithIds.put(R.id.get_code_t, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.psw_yzm_et, 5);
    }

    public SceneAccountCancellationGetVerifyCodeBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 6 is the root plus five views. An id the tree lacks gives a null slot and a
        // null field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private SceneAccountCancellationGetVerifyCodeBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast fails if this variant holds a different view class under any of these ids.
        super(bindingComponent, root, 0,
        (android.widget.TextView) bindings[1],
        (android.widget.TextView) bindings[2],
        (android.widget.TextView) bindings[3],
        (android.widget.ImageView) bindings[4],
        (com.evtavo.baisc.widget.MNPasswordEditText) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so it can be found from the view.
        setRootTag(root);
        // Sets the dirty flag and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Queues executeBindings for later rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Synchronized so the result reflects the writes from invalidateAll and
            // executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Treats any variable id as handled without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind pass.
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones until invalidateAll in the constructor sets it to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
