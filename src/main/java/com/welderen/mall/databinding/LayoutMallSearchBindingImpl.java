/*
 * Builds the search bar binding from an inflated tree. A static table assigns the four view ids to
 * slots 1 to 4, the public constructor gathers those views into an array, and the private
 * constructor casts them in the base's parameter order. A single long holds dirty flags. The flags
 * are set to 0x1 on creation and cleared by executeBindings, which has nothing else to do because
 * the layout has no variables.
 */
package com.welderen.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welderen.mall.R;

/**
 * Binds R.layout.layout_mall_search: finds the views with ids; the layout has no variables.
 */
public class LayoutMallSearchBindingImpl extends LayoutMallSearchBinding {
    /**
     * et_search_info takes slot 1, iv_back 2, iv_clean 3 and tv_search 4. Slot 0 is left for the
     * root, so the array has 5 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_search_info, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_clean, 3);
        sViewsWithIds.put(R.id.tv_search, 4);
    }

    public LayoutMallSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the array size and must exceed the highest slot index. A 4 would make the later
        // access to bindings[4] fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    /**
     * bindings[1] is cast to EditText and bindings[2] and [3] to ImageView. A layout whose ids
     * point to other view types would throw here.
     */
    private LayoutMallSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
        (EditText) bindings[1],
        (ImageView) bindings[2],
        (ImageView) bindings[3],
        (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones value set by the field initializer with 0x1, then requests the
        // first rebind.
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
        // No variable exists to store, so every id is answered with true and the argument is
        // ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered with 0 local fields, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags ends the pending state that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts all ones once the initializer runs. The constructor's invalidateAll then lowers it to
     * 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
