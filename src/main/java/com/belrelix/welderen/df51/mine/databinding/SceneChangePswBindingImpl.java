/*
 * Finds the nine views of scene_change_psw by id, passes them to the base class in slot order and
 * stores this binding on the root. There are no variables or observed fields. After the
 * constructor sets the dirty flag, the one scheduled bind pass clears it and changes no views.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belrelix.welderen.df51.mine.R;

public class SceneChangePswBindingImpl extends SceneChangePswBinding {
    /**
     * Maps ids to slots 1 to 9, with slot 0 left for the root. For example, iv_see0 maps to 5, so
     * bindings[5] becomes the ivSee0 argument.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_old_psw, 1);
        sViewsWithIds.put(R.id.et_psw1, 2);
        sViewsWithIds.put(R.id.et_psw2, 3);
        sViewsWithIds.put(R.id.iv_see, 4);
        sViewsWithIds.put(R.id.iv_see0, 5);
        sViewsWithIds.put(R.id.iv_see2, 6);
        sViewsWithIds.put(R.id.ll_old_psw, 7);
        sViewsWithIds.put(R.id.tv_email, 8);
        sViewsWithIds.put(R.id.tv_submit, 9);
    }

    public SceneChangePswBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 10 is the root plus nine mapped views. Any id the tree lacks leaves its slot,
        // and the matching field, null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private SceneChangePswBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the layout holds a different view class under
        // that id.
        super(bindingComponent, root, 0,
        (EditText) bindings[1],
        (EditText) bindings[2],
        (EditText) bindings[3],
        (ImageView) bindings[4],
        (ImageView) bindings[5],
        (ImageView) bindings[6],
        (LinearLayout) bindings[7],
        (TextView) bindings[8],
        (TextView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Queues executeBindings for later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock keeps this read consistent with the writes in invalidateAll and
            // executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id as handled and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, a change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a bind pass does here.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set until invalidateAll in the constructor sets the value to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
