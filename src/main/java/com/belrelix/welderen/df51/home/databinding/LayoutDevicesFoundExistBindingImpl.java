/*
 * Concrete binding that maps five ids of its layout to slots 1 to 5 and casts each slot into the
 * matching superclass field. The public constructor builds the six-slot array with mapBindings.
 * The private constructor wires the fields, clears the root's tag, links the root, then calls
 * invalidateAll. There are no variables or observed fields, so a rebind only resets the dirty
 * flag.
 */
package com.belrelix.welderen.df51.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.belrelix.welderen.basic.view.WaveView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belrelix.welderen.df51.home.R;

public class LayoutDevicesFoundExistBindingImpl extends LayoutDevicesFoundExistBinding {
    /**
     * Id-to-slot table read by mapBindings. Slot 0 stays free for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers here must line up with the cast order in the private constructor, for
        // example rescan at 2 becomes the second view argument.
        sViewsWithIds.put(R.id.anim_devicefound, 1);
        sViewsWithIds.put(R.id.rescan, 2);
        sViewsWithIds.put(R.id.rv_devices_found, 3);
        sViewsWithIds.put(R.id.sr, 4);
        sViewsWithIds.put(R.id.v_wave, 5);
    }

    public LayoutDevicesFoundExistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is one root slot plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private LayoutDevicesFoundExistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real class in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0,
        (ImageView) bindings[1],
        (TextView) bindings[2],
        (RecyclerView) bindings[3],
        (SmartRefreshLayout) bindings[4],
        (WaveView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // Registers this binding on the root view.
        setRootTag(root);
        // Leaves the binding pending until the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the only flag bit in use.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables, so every call returns true without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observed, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the whole rebind here.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits set until the constructor sets it to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
