/*
 * Connects a root view inflated from this layout to the fields of LayoutDtcLibBinding and tracks
 * one data-binding dirty flag for it. The static table maps 26 view ids to slots 1 to 26. The
 * public constructor has mapBindings fill a 27-slot array from the view tree, and the private
 * constructor casts each slot into the superclass fields. No variables or observed fields exist,
 * so the flag only records whether the rebind scheduled at construction or by invalidateAll has
 * run; executeBindings clears it and writes nothing to the views.
 */
package com.belrelix.welderen.df51.service.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belrelix.welderen.df51.service.R;

public class LayoutDtcLibBindingImpl extends LayoutDtcLibBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 belongs to the root, so these
     * indices run 1 to 26, and the array size given to mapBindings must be at least 27.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Example: the view with R.id.key_0 lands in bindings[1], which the private constructor
        // passes as the first TextView argument. Renumbering an entry here means moving the
        // matching cast below.
        sViewsWithIds.put(R.id.key_0, 1);
        sViewsWithIds.put(R.id.key_1, 2);
        sViewsWithIds.put(R.id.key_2, 3);
        sViewsWithIds.put(R.id.key_3, 4);
        sViewsWithIds.put(R.id.key_4, 5);
        sViewsWithIds.put(R.id.key_5, 6);
        sViewsWithIds.put(R.id.key_6, 7);
        sViewsWithIds.put(R.id.key_7, 8);
        sViewsWithIds.put(R.id.key_8, 9);
        sViewsWithIds.put(R.id.key_9, 10);
        sViewsWithIds.put(R.id.key_a, 11);
        sViewsWithIds.put(R.id.key_b, 12);
        sViewsWithIds.put(R.id.key_c, 13);
        sViewsWithIds.put(R.id.key_d, 14);
        sViewsWithIds.put(R.id.key_del, 15);
        sViewsWithIds.put(R.id.key_e, 16);
        sViewsWithIds.put(R.id.key_f, 17);
        sViewsWithIds.put(R.id.key_p, 18);
        sViewsWithIds.put(R.id.key_small_b, 19);
        sViewsWithIds.put(R.id.key_small_c, 20);
        sViewsWithIds.put(R.id.key_u, 21);
        // Slots 22 and 23 are cast to LinearLayout and slot 24 to the psw_et widget type, so these
        // ids must sit on views of those types or construction fails with a cast error.
        sViewsWithIds.put(R.id.ll_keybord, 22);
        sViewsWithIds.put(R.id.ll_retype, 23);
        sViewsWithIds.put(R.id.psw_et, 24);
        sViewsWithIds.put(R.id.rv, 25);
        sViewsWithIds.put(R.id.tv_empty, 26);
    }

    /**
     * Takes a root view already inflated from this layout. mapBindings walks the tree once, and
     * the private constructor consumes the resulting array.
     */
    public LayoutDtcLibBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }

    private LayoutDtcLibBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so ViewDataBinding registers no observable listeners. It then
        // clears the root's tag, records this binding on the root through setRootTag and schedules
        // the first rebind.
        super(bindingComponent, root, 0,
        (android.widget.TextView) bindings[1],
        (android.widget.TextView) bindings[2],
        (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[6],
        (android.widget.TextView) bindings[7],
        (android.widget.TextView) bindings[8],
        (android.widget.TextView) bindings[9],
        (android.widget.TextView) bindings[10],
        (android.widget.TextView) bindings[11],
        (android.widget.TextView) bindings[12],
        (android.widget.TextView) bindings[13],
        (android.widget.TextView) bindings[14],
        (android.widget.TextView) bindings[15],
        (android.widget.TextView) bindings[16],
        (android.widget.TextView) bindings[17],
        (android.widget.TextView) bindings[18],
        (android.widget.TextView) bindings[19],
        (android.widget.TextView) bindings[20],
        (android.widget.TextView) bindings[21],
        (android.widget.LinearLayout) bindings[22],
        (android.widget.LinearLayout) bindings[23],
        (com.evtavo.baisc.widget.MNPasswordEditText) bindings[24],
        (androidx.recyclerview.widget.RecyclerView) bindings[25],
        (android.widget.TextView) bindings[26]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The all-ones initializer of mDirtyFlags runs after super returns and before this body,
        // so invalidateAll here replaces it with 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with hasPendingBindings or executeBindings
        // on another thread.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later instead of running it inline, so
        // hasPendingBindings keeps returning true until that happens.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returns true for every id and stores nothing, because the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * With a local field count of 0 nothing is observed, so no change is ever reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flag; there are no expressions to evaluate, so a rebind leaves every
     * view as it was.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Any nonzero value means a rebind is pending. invalidateAll sets it to 1 and executeBindings
     * sets it to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
