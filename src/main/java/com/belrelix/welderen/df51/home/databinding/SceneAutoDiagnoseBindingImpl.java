/*
 * Builds the concrete binding for the auto-diagnose layout. mapBindings collects the eight views
 * with ids into slots 1 to 8 by the sViewsWithIds table. The private constructor casts them into
 * the base fields, tags the root with this binding and requests a first pass. The layout binds no
 * variables, so setVariable stores nothing, onFieldChange reports no change, and executeBindings
 * only clears mDirtyFlags.
 */
package com.belrelix.welderen.df51.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belrelix.welderen.df51.home.R;

public class SceneAutoDiagnoseBindingImpl extends SceneAutoDiagnoseBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_select, 1);
        sViewsWithIds.put(R.id.et_email, 2);
        sViewsWithIds.put(R.id.fl_tags, 3);
        sViewsWithIds.put(R.id.rb_close, 4);
        sViewsWithIds.put(R.id.rb_open, 5);
        sViewsWithIds.put(R.id.rg_state, 6);
        sViewsWithIds.put(R.id.tv_ok, 7);
        sViewsWithIds.put(R.id.tv_record, 8);
    }

    public SceneAutoDiagnoseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 is the eight ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private SceneAutoDiagnoseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
        (ConstraintLayout) bindings[1],
        (EditText) bindings[2],
        (TagFlowLayout) bindings[3],
        (RadioButton) bindings[4],
        (RadioButton) bindings[5],
        (RadioGroup) bindings[6],
        (TextView) bindings[7],
        (TextView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        // setTag(null) clears the layout tag that mapBindings read. setRootTag then stores this
        // binding on the root, so a later lookup on that view returns it.
        setRootTag(root);
        // Runs last, once every field is set, so the rebind it requests sees a complete binding.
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
     * Starts with all bits set. Field initializers run just after super() returns, and the
     * constructor's invalidateAll then sets the flags to 1, so hasPendingBindings stays true until
     * executeBindings first runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
