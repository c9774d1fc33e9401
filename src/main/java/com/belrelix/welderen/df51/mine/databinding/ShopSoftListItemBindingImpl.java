/*
 * Binds one row of the soft list. Six id'd views go to the base fields, and the TextView in slot 7
 * shows the name of a SoftPackageEntity set as the state variable. setVariable stores the entity,
 * sets dirty bit 0 and requests a rebind. executeBindings then clears the flags and writes
 * getSoftName() into that TextView, or null when no entity is set.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belrelix.welderen.df51.mine.R;

public class ShopSoftListItemBindingImpl extends ShopSoftListItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_item, 1);
        sViewsWithIds.put(R.id.iv_hot, 2);
        sViewsWithIds.put(R.id.version_code, 3);
        sViewsWithIds.put(R.id.free_time, 4);
        sViewsWithIds.put(R.id.price, 5);
        sViewsWithIds.put(R.id.tv_renew, 6);
    }

    public ShopSoftListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 8: slot 0 is the root, slots 1 to 6 come from sViewsWithIds, and slot 7, which
        // has no entry in the table, holds the name TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ShopSoftListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
        (android.widget.RelativeLayout) bindings[1],
        (android.widget.ImageView) bindings[2],
        (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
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

    // the row's package (variable state, which ShopScene sets): its name in mboundView7
    private final android.widget.TextView mboundView7;
    @Nullable
    private com.evtavo.baisc.db.entity.SoftPackageEntity mState;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id returns false and leaves mState and the flags unchanged.
        if (com.evtavo.tt.diagnosebases.BR.state != variableId) {
            return false;
        }
        // A value of another type throws ClassCastException here, before the flag is set. A null
        // value is accepted and later clears the text.
        this.mState = (com.evtavo.baisc.db.entity.SoftPackageEntity) variable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            mDirtyFlags = 0;
        }
        // Worked case: after setVariable(BR.state, entity), the flags go from 0 to 1. The rebind
        // then runs here, the flags return to 0 and the TextView shows entity.getSoftName(). If
        // mState is null, the TextView gets null.
        this.mboundView7.setText(mState == null ? null : mState.getSoftName());
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
