/*
 * Walks the inflated dialog_medals tree once into an 11-slot array. Slot 0 is the root
 * LinearLayout and slots 1 to 10 are the views listed in sViewsWithIds; the constructor casts them
 * into the base-class fields. It then marks the binding dirty and requests a rebind. There are no
 * variables or observed fields, so executeBindings only resets the dirty flags.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.R;

public class DialogMedalsBindingImpl extends DialogMedalsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot the constructor reads. For example, give_award_next goes to
        // slot 10 and bindings[10] becomes giveAwardNext, so both sides must change together.
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_medals_name, 2);
        sViewsWithIds.put(R.id.tv_remake, 3);
        sViewsWithIds.put(R.id.iv_dialog_icon, 4);
        sViewsWithIds.put(R.id.horizontal_progress, 5);
        sViewsWithIds.put(R.id.tv_progress, 6);
        sViewsWithIds.put(R.id.sv_info, 7);
        sViewsWithIds.put(R.id.tv_medals_info, 8);
        sViewsWithIds.put(R.id.ll_award, 9);
        sViewsWithIds.put(R.id.give_award_next, 10);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public DialogMedalsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root slot plus the ten id slots, one more than the highest slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogMedalsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, matching an onFieldChange that always returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[10]
            , (ProgressBar) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[9]
            , (NestedScrollView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root so it can be
        // looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 keeps hasPendingBindings true until executeBindings sets the flags back to
                // 0.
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
        // Accepts every variable id and stores nothing, since the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set, then invalidateAll in the constructor changes the value to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
