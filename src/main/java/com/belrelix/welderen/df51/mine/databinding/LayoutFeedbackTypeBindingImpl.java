/*
 * Concrete binding for layout_feedback_type. It places seven id-bearing views into slots and hands
 * them to the base class in constructor order. It keeps a single dirty flag, which a rebind clears
 * because the layout has no variables or expressions.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belrelix.welderen.df51.mine.R;

public class LayoutFeedbackTypeBindingImpl extends LayoutFeedbackTypeBinding {
    /**
     * View ids map to slots 1 to 7; slot 0 is kept for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rb1, 1);
        sViewsWithIds.put(R.id.rb2, 2);
        sViewsWithIds.put(R.id.rb3, 3);
        sViewsWithIds.put(R.id.rl_type1, 4);
        sViewsWithIds.put(R.id.rl_type2, 5);
        sViewsWithIds.put(R.id.rl_type3, 6);
        sViewsWithIds.put(R.id.tv_feedback, 7);
    }

    public LayoutFeedbackTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length of 8 counts the root plus the seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private LayoutFeedbackTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow both the slot numbers and the base parameter order. For example,
        // slot 4 (rl_type1) goes to the first RelativeLayout parameter. A mismatch passes the
        // wrong view or throws ClassCastException.
        super(bindingComponent, root, 0,
        (RadioButton) bindings[1],
        (RadioButton) bindings[2],
        (RadioButton) bindings[3],
        (RelativeLayout) bindings[4],
        (RelativeLayout) bindings[5],
        (RelativeLayout) bindings[6],
        (TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so a later bind finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Flag 1 makes hasPendingBindings true until the scheduled executeBindings resets it.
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
        // Accepts any variable id without storing anything, as the layout declares no variables.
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
     * The all-ones start is overwritten with 1 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
