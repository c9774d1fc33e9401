/*
 * This is the concrete binding for layout_tab_customer. A static table maps each view id to a
 * slot, mapBindings fills the slots from the inflated tree, and the constructor casts them into
 * the base class's fields. No variables or observables are bound, so a rebind only clears the
 * dirty flag.
 */
package com.belrelix.welderen.df51.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belrelix.welderen.hilt.R;

public class LayoutTabCustomerBindingImpl extends LayoutTabCustomerBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id gets its own slot. For example, R.id.iv_back goes to slot 1, which the
        // constructor casts to ImageView and stores as ivBack; slot 0 is kept for the root.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_search, 2);
        sViewsWithIds.put(R.id.rl_comment, 3);
        sViewsWithIds.put(R.id.rl_follow, 4);
        sViewsWithIds.put(R.id.rl_like, 5);
        sViewsWithIds.put(R.id.rl_server, 6);
        sViewsWithIds.put(R.id.rv_message, 7);
        sViewsWithIds.put(R.id.tv_unread_server_number, 8);
    }

    public LayoutTabCustomerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 9 slots: the root plus the eight ids above, so this count must grow with any
        // id added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private LayoutTabCustomerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
        (ImageView) bindings[1],
        (ImageView) bindings[2],
        (RelativeLayout) bindings[3],
        (RelativeLayout) bindings[4],
        (RelativeLayout) bindings[5],
        (RelativeLayout) bindings[6],
        (RecyclerView) bindings[7],
        (TextView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The initializer sets this to all ones, and invalidateAll in the constructor then sets it to
     * 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
