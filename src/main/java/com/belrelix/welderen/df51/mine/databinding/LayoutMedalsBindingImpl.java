/*
 * Binds the medals layout's views to typed fields. A static id-to-slot map drives mapBindings to
 * collect seven views into an array, and the private constructor casts them and hands them to the
 * base class. There are no variables or observables, so mDirtyFlags only records whether a rebind
 * is pending. invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it,
 * each under the instance lock.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belrelix.welderen.df51.mine.R;

public class LayoutMedalsBindingImpl extends LayoutMedalsBinding {
    /**
     * Gives each view id its slot in the bindings array. Slots start at 1 because slot 0 holds the
     * root, so the array needs one more slot than the map has entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ibtn_toolbar_left, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.rv_medals, 3);
        sViewsWithIds.put(R.id.tv_current_score, 4);
        sViewsWithIds.put(R.id.tv_medal, 5);
        sViewsWithIds.put(R.id.tv_medals_name, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
    }

    public LayoutMedalsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 is the seven mapped views plus slot 0. A smaller size leaves no room for slot 7,
        // which the private constructor casts to a TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private LayoutMedalsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
        (ImageButton) bindings[1],
        (ImageView) bindings[2],
        (RecyclerView) bindings[3],
        (TextView) bindings[4],
        (TextView) bindings[5],
        (TextView) bindings[6],
        (TextView) bindings[7]);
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
     * Starts as all ones, which is nonzero, so pending work is reported from the start. The
     * initializer runs after the super call and before the constructor body, so the constructor's
     * invalidateAll then replaces it with 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
