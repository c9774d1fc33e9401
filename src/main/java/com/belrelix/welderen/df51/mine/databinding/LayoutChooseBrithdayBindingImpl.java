/*
 * Concrete binding for layout_choose_brithday. It collects the four id-bearing views into slots,
 * passes them to the base class and keeps one dirty flag. The layout has no variables or
 * expressions, so executing bindings only resets the flag.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belrelix.welderen.df51.mine.R;

public class LayoutChooseBrithdayBindingImpl extends LayoutChooseBrithdayBinding {
    /**
     * Each view id gets a slot from 1 to 4; slot 0 is reserved for the root view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_next, 1);
        sViewsWithIds.put(R.id.et_brithday, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.ll_email, 4);
    }

    public LayoutChooseBrithdayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 5 covers the root plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LayoutChooseBrithdayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match both the slot numbers in the static map and the base constructor's
        // parameter order; a mismatch hands over the wrong view or throws ClassCastException.
        super(bindingComponent, root, 0,
        (Button) bindings[1],
        (EditText) bindings[2],
        (ImageView) bindings[3],
        (LinearLayout) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Keeps this binding on the root view so binding that view again finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Flag 1 marks a rebind as pending; requestRebind schedules executeBindings, which
            // sets it back to 0.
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
        // Returns true for any id and stores nothing, since the layout declares no variables.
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
     * Starts as all ones, but the constructor's invalidateAll call replaces it with 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
