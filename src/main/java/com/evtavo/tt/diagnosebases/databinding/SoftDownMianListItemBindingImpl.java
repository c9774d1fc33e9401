/*
 * Builds the software row's binding and writes the bound software's name into an unnamed text
 * view. The constructor sorts seven slots: the root, five views found by id, and slot 6, which has
 * no id entry and is kept here as mboundView6. setVariable accepts only the state variable, marks
 * the binding dirty and asks for a rebind. executeBindings then clears the mark and copies the
 * name, or null when no state is set.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evtavo.tt.diagnosebases.R;

public class SoftDownMianListItemBindingImpl extends SoftDownMianListItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.free_time, 1);
        sViewsWithIds.put(R.id.iv_hot, 2);
        sViewsWithIds.put(R.id.tCarDownload, 3);
        sViewsWithIds.put(R.id.tv_renew, 4);
        sViewsWithIds.put(R.id.version_code, 5);
    }

    public SoftDownMianListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: 0 is the root, 1 to 5 come from the id table, and 6 is found by
        // mapBindings without an id and is the only view this class writes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private SoftDownMianListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (com.evtavo.baisc.widget.DownloadProgressButton) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // the row's software (variable state, which the adapter sets): its name in mboundView6
    private final android.widget.TextView mboundView6;
    @Nullable
    private com.evtavo.baisc.db.entity.SoftPackageEntity mState;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false and changes nothing; a value of the wrong class for state
        // throws at the cast.
        if (com.evtavo.tt.diagnosebases.BR.state != variableId) {
            return false;
        }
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
        // mState is read after the lock is released; a null state clears the text.
        this.mboundView6.setText(mState == null ? null : mState.getSoftName());
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
