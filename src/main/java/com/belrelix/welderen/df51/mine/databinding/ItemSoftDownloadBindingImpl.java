/*
 * Binds the soft-download list item layout: the constructor finds nine id-tagged views in the
 * inflated tree and hands them to the base class, then marks the binding dirty. The binding holds
 * no variables and observes no fields, so mDirtyFlags is its only state. invalidateAll sets that
 * flag and schedules a rebind, executeBindings clears it, and hasPendingBindings reads it, all
 * under the same lock.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belrelix.welderen.df51.mine.R;

public class ItemSoftDownloadBindingImpl extends ItemSoftDownloadBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so slots 1 to 9
     * must follow the order of the base constructor's view parameters.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cb_select, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.iv_hot, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.version_code, 5);
        sViewsWithIds.put(R.id.free_time, 6);
        sViewsWithIds.put(R.id.tCarDownload, 7);
        sViewsWithIds.put(R.id.tv_price, 8);
        sViewsWithIds.put(R.id.tv_renew, 9);
    }

    public ItemSoftDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is the root plus the nine mapped ids. mapBindings walks the tree under root
        // and fills each slot with the view whose id maps to it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ItemSoftDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
        (CheckBox) bindings[1],
        (ImageView) bindings[2],
        (ImageView) bindings[3],
        (TextView) bindings[4],
        (TextView) bindings[5],
        (TextView) bindings[6],
        (com.evtavo.baisc.widget.DownloadProgressButton) bindings[7],
        (TextView) bindings[8],
        (TextView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        // The layout tag on the root (bindings[0]) is cleared first. The binding itself then
        // becomes the root's tag, so DataBindingUtil can find it again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The value 1 is the only bit this binding uses, so any non-zero value means a rebind
            // is still due.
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
        // The value is ignored and nothing is stored, yet every call returns true.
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
     * Starts with every bit set, because field initializers run after the super constructor
     * returns. The constructor's invalidateAll then narrows the value to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
