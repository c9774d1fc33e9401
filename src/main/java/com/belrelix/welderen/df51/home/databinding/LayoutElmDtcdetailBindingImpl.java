/*
 * Concrete binding that maps twenty-three ids of its layout to slots 1 to 23 and casts each slot
 * into a superclass field. The slots are reordered where needed to fit the parameter list. The
 * public constructor has mapBindings build a twenty-four-slot array. The private constructor wires
 * the fields, clears the root's tag, registers the root, and calls invalidateAll. No variables or
 * observed fields exist, so executeBindings only clears the dirty flag.
 */
package com.belrelix.welderen.df51.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belrelix.welderen.df51.home.R;

public class LayoutElmDtcdetailBindingImpl extends LayoutElmDtcdetailBinding {
    /**
     * Id-to-slot table read by mapBindings. Slot 0 is held for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dtc_reason, 1);
        sViewsWithIds.put(R.id.dtc_suggest, 2);
        sViewsWithIds.put(R.id.dtc_title, 3);
        sViewsWithIds.put(R.id.dtc_type_icon, 4);
        sViewsWithIds.put(R.id.dtc_type_txt, 5);
        sViewsWithIds.put(R.id.img_dislike, 6);
        sViewsWithIds.put(R.id.img_like, 7);
        sViewsWithIds.put(R.id.ll_description, 8);
        sViewsWithIds.put(R.id.ll_dislike, 9);
        sViewsWithIds.put(R.id.ll_empty, 10);
        sViewsWithIds.put(R.id.ll_like, 11);
        sViewsWithIds.put(R.id.ll_reason, 12);
        sViewsWithIds.put(R.id.ll_share, 13);
        sViewsWithIds.put(R.id.ll_suggest, 14);
        sViewsWithIds.put(R.id.ll_tag, 15);
        sViewsWithIds.put(R.id.tv_ai_search, 16);
        sViewsWithIds.put(R.id.tv_ai_search1, 17);
        sViewsWithIds.put(R.id.tv_description, 18);
        sViewsWithIds.put(R.id.tv_dislike, 19);
        sViewsWithIds.put(R.id.tv_like, 20);
        sViewsWithIds.put(R.id.tv_more_information, 21);
        sViewsWithIds.put(R.id.tv_tip_share_result, 22);
        // tv_id gets the last slot, 23, so the constructor below must pull it out of numeric order
        // to reach the tvId parameter.
        sViewsWithIds.put(R.id.tv_id, 23);
    }

    public LayoutElmDtcdetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is one root slot plus twenty-three ids. The array must stay at least one larger than
        // the highest slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }

    private LayoutElmDtcdetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 19 are passed in order, then 23, 20, 21, 22. For example, tvDislike gets slot
        // 19, tvId gets slot 23 (tv_id), and tvLike gets slot 20 (tv_like). The slots only land in
        // the right fields when the argument order follows field names rather than slot numbers.
        super(bindingComponent, root, 0,
        (TextView) bindings[1],
        (TextView) bindings[2],
        (TextView) bindings[3],
        (ImageView) bindings[4],
        (TextView) bindings[5],
        (ImageView) bindings[6],
        (ImageView) bindings[7],
        (LinearLayout) bindings[8],
        (LinearLayout) bindings[9],
        (LinearLayout) bindings[10],
        (LinearLayout) bindings[11],
        (LinearLayout) bindings[12],
        (LinearLayout) bindings[13],
        (LinearLayout) bindings[14],
        (LinearLayout) bindings[15],
        (TextView) bindings[16],
        (TextView) bindings[17],
        (TextView) bindings[18],
        (TextView) bindings[19],
        (TextView) bindings[23],
        (TextView) bindings[20],
        (TextView) bindings[21],
        (TextView) bindings[22]);
        ((View) bindings[0]).setTag(null);
        // Registers this binding on the root view.
        setRootTag(root);
        // Leaves the binding pending until the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag used.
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
        // No variables, so every id and value is ignored and true is returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is all a rebind does here.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits set until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
