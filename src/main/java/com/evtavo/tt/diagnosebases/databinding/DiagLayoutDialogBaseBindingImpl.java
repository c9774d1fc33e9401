/*
 * Concrete binding for the dialog base layout that maps thirteen views and tracks a dirty flag.
 * The public constructor calls mapBindings to collect views into an array indexed by the numbers
 * in sViewsWithIds, then the private constructor casts each slot into the matching field.
 * executeBindings does nothing but clear the flag that invalidateAll sets.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtavo.tt.diagnosebases.R;

public class DiagLayoutDialogBaseBindingImpl extends DiagLayoutDialogBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root, so
        // slots run from 1 to 12 and the array size of 13 passed to mapBindings must cover them
        // all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 1);
        sViewsWithIds.put(R.id.title_layout, 2);
        sViewsWithIds.put(R.id.diag_title, 3);
        sViewsWithIds.put(R.id.transition, 4);
        sViewsWithIds.put(R.id.help, 5);
        sViewsWithIds.put(R.id.message, 6);
        sViewsWithIds.put(R.id.fl_content, 7);
        sViewsWithIds.put(R.id.ll_btn_group, 8);
        sViewsWithIds.put(R.id.button_2, 9);
        sViewsWithIds.put(R.id.button_1, 10);
        sViewsWithIds.put(R.id.button_3, 11);
        sViewsWithIds.put(R.id.diagnose_btn_layout, 12);
    }

    public DiagLayoutDialogBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DiagLayoutDialogBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in constructor order, not slot order: for example R.id.button_1 sits in
        // slot 10 and becomes button1, while slot 0, the root, becomes llRoot.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            );
        this.llRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used; any non-zero value makes hasPendingBindings report
                // true until executeBindings runs.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
