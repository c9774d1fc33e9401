/*
 * Fills the firmware download binding by walking the inflated tree once and casting each view it
 * finds into its field. A static table maps thirteen view ids to array slots 1 to 13, and
 * mapBindings collects those views into a 14-element array with the root at slot 0. The private
 * constructor then hands the slots to the superclass. No variables or expressions are bound, so
 * the dirty flag only records whether a rebind was requested, and executeBindings just clears it.
 */
package com.zenmeno.tpms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenmeno.tpms.R;

public class FirmwareDownloadActivityBindingImpl extends FirmwareDownloadActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The key is the view id and the value is the slot in the array that mapBindings returns. For
     * example, R.id.btnUpdate goes to slot 7, which the constructor casts to TextView for
     * btnUpdate.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 1);
        sViewsWithIds.put(R.id.guidelineStart, 2);
        sViewsWithIds.put(R.id.guidelineEnd, 3);
        sViewsWithIds.put(R.id.tv_welcome, 4);
        sViewsWithIds.put(R.id.et_key, 5);
        sViewsWithIds.put(R.id.et_code, 6);
        sViewsWithIds.put(R.id.btnUpdate, 7);
        sViewsWithIds.put(R.id.layout_login, 8);
        sViewsWithIds.put(R.id.iv_login, 9);
        sViewsWithIds.put(R.id.group_login, 10);
        sViewsWithIds.put(R.id.group_list, 11);
        sViewsWithIds.put(R.id.rv, 12);
        sViewsWithIds.put(R.id.titleBar, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FirmwareDownloadActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 is the thirteen views with ids plus the root. A new id in the table needs
        // this count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FirmwareDownloadActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.evtavo.baseres.view.CommonTitleBar) bindings[13]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared and then setRootTag attaches this binding to the root, so a
        // later bind on the root finds this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags starts with every bit set and is replaced by 0x1 here. The instance lock
        // keeps a write from any thread visible to hasPendingBindings and executeBindings.
        synchronized(this) {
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
