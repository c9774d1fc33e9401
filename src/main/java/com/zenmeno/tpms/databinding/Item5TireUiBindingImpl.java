/*
 * Binds item_5_tire_ui, which has no variables and observes no fields, so its only state is a
 * dirty flag. The constructor asks mapBindings for a 34-slot array, with one slot per id in
 * sViewsWithIds plus slot 0 for the root. It casts each slot into the parent constructor, stores
 * this binding on the root and calls invalidateAll. executeBindings later clears the flag without
 * touching any view, and hasPendingBindings reports whether that has happened yet.
 */
package com.zenmeno.tpms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public class Item5TireUiBindingImpl extends Item5TireUiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot. Slots 1 to 33 are each used once, and slot 0 is reserved
        // for the root, which is why 34 is passed to mapBindings. A new id needs both a new slot
        // here and a larger count below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_blur_left, 1);
        sViewsWithIds.put(R.id.blur_view_left, 2);
        sViewsWithIds.put(R.id.layout_blur_right, 3);
        sViewsWithIds.put(R.id.blur_view_right, 4);
        sViewsWithIds.put(R.id.layout_blur_middle, 5);
        sViewsWithIds.put(R.id.blur_view_millde, 6);
        sViewsWithIds.put(R.id.layout_ui_left, 7);
        sViewsWithIds.put(R.id.textLayout_left, 8);
        sViewsWithIds.put(R.id.tv_id_left, 9);
        sViewsWithIds.put(R.id.tv_pressure_left, 10);
        sViewsWithIds.put(R.id.tv_temperature_left, 11);
        sViewsWithIds.put(R.id.tv_position_left, 12);
        sViewsWithIds.put(R.id.iv_exception_left, 13);
        sViewsWithIds.put(R.id.tv_fail_msg_left, 14);
        sViewsWithIds.put(R.id.layout_left, 15);
        sViewsWithIds.put(R.id.layout_ui_right, 16);
        sViewsWithIds.put(R.id.textLayout_right, 17);
        sViewsWithIds.put(R.id.tv_id_right, 18);
        sViewsWithIds.put(R.id.tv_pressure_right, 19);
        sViewsWithIds.put(R.id.tv_temperature_right, 20);
        sViewsWithIds.put(R.id.tv_position_right, 21);
        sViewsWithIds.put(R.id.iv_exception_right, 22);
        sViewsWithIds.put(R.id.tv_fail_msg_right, 23);
        sViewsWithIds.put(R.id.layout_right, 24);
        sViewsWithIds.put(R.id.layout_middle, 25);
        sViewsWithIds.put(R.id.guideline_h_13, 26);
        sViewsWithIds.put(R.id.tv_position_middle, 27);
        sViewsWithIds.put(R.id.textLayout_middle, 28);
        sViewsWithIds.put(R.id.tv_id_middle, 29);
        sViewsWithIds.put(R.id.tv_pressure_middle, 30);
        sViewsWithIds.put(R.id.tv_temperature_middle, 31);
        sViewsWithIds.put(R.id.iv_exception_middle, 32);
        sViewsWithIds.put(R.id.tv_fail_msg_middle, 33);
    }

    /**
     * -1L sets all 64 bits. The constructor's invalidateAll replaces that with 0x1, and
     * executeBindings replaces it with 0.
     */
    private long mDirtyFlags = -1L;

    public Item5TireUiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 34 must equal the highest slot in sViewsWithIds plus one, here 33 + 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private Item5TireUiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go out of numeric order because they follow the parent's parameter list. For
        // example, the first parameter, blurViewLeft, takes bindings[2], the slot of
        // blur_view_left, and layoutRootTop takes bindings[0].
        super(bindingComponent, root, 0, (com.github.mmin18.widget.RealtimeBlurView) bindings[2]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[6]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[20]
            );
        // The root already has its own field, layoutRootTop, so no separate mboundView0 is kept.
        // Its tag is cleared before setRootTag stores this binding on root.
        this.layoutRootTop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock keeps a call from another thread and executeBindings from interleaving
                // on mDirtyFlags. requestRebind runs outside the lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so the value is dropped and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing to observe, and false means no rebind is
        // requested.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to write to the views. Clearing the flag makes hasPendingBindings
        // return false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
