/*
 * Binds the software list row by finding its seven id views and writing the name text from a state
 * variable. A caller sets state through setVariable, which marks bit 0 dirty and asks for a
 * rebind. When the rebind runs, executeBindings clears the flags and copies the software name into
 * the name view. No other view is written here, so the other six views are left for callers to
 * fill.
 */
package com.welderen.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welderen.mall.R;

/**
 * Binds R.layout.mall_soft_list_item: finds the views with ids; its variable state (the row's software) gives the name.
 */
public class MallSoftListItemBindingImpl extends MallSoftListItemBinding {
    /**
     * Slots 1 to 7 follow the ids in alphabetical order, the same order as the base constructor's
     * arguments. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.free_time, 1);
        sViewsWithIds.put(R.id.iv_hot, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.price, 4);
        sViewsWithIds.put(R.id.rl_item, 5);
        sViewsWithIds.put(R.id.tv_renew, 6);
        sViewsWithIds.put(R.id.version_code, 7);
    }

    public MallSoftListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 8 is the root plus seven id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private MallSoftListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
        (TextView) bindings[1],
        (ImageView) bindings[2],
        (TextView) bindings[3],
        (TextView) bindings[4],
        (RelativeLayout) bindings[5],
        (TextView) bindings[6],
        (TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves a rebind pending, so the name is written once the first binding pass runs, even
        // before any state is set.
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

    @Nullable
    private com.evtavo.baisc.db.entity.SoftPackageEntity mState;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the state variable id is accepted. Any other id returns false and changes nothing.
        if (com.evtavo.tt.diagnosebases.BR.state != variableId) {
            return false;
        }
        // A value of another type fails this cast with ClassCastException. Null is stored as it
        // is.
        this.mState = (com.evtavo.baisc.db.entity.SoftPackageEntity) variable;
        synchronized(this) {
            // The OR keeps any bits that are already pending.
            mDirtyFlags |= 0x1L;
        }
        // The new name appears only after the rebind runs, not when this method returns.
        super.requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the view is written, so a setVariable that arrives
            // during the write is kept for the next pass.
            mDirtyFlags = 0;
        }
        // Writes the name on every pass, whichever bits were set. A null state yields null, which
        // TextView shows as empty text.
        this.name.setText(mState == null ? null : mState.getSoftName());
    }

    /**
     * All bits are set first, then invalidateAll in the constructor narrows them to bit 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
