/*
 * Builds the concrete binding. mapBindings fills nine slots: slot 0 is the root and slots 1 to 8
 * are the views named in the static table. The private constructor casts each slot and hands them
 * to the base in slot order. There are no variables, so setVariable, onFieldChange and
 * executeBindings only keep the dirty flag in step, and the views are left for screen code to
 * drive.
 */
package com.zenmeno.tpms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.evtavo.baseres.view.CommonTitleBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zenmeno.tpms.R;

/**
 * Binds R.layout.fragment_myreport: finds the views with ids; the layout has no variables.
 */
public class FragmentMyreportBindingImpl extends FragmentMyreportBinding {
    /**
     * Ids are listed so that slot numbers follow the base constructor's parameter order; for
     * example, R.id.title_bar is slot 7 and is cast to CommonTitleBar.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_delete, 1);
        sViewsWithIds.put(R.id.btn_share, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.iv_clear, 4);
        sViewsWithIds.put(R.id.listview_local_report, 5);
        sViewsWithIds.put(R.id.ll_myreport_check, 6);
        sViewsWithIds.put(R.id.title_bar, 7);
        sViewsWithIds.put(R.id.tv_myreport_check, 8);
    }

    public FragmentMyreportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentMyreportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
        (TextView) bindings[1],
        (TextView) bindings[2],
        (EditText) bindings[3],
        (ImageView) bindings[4],
        (ExpandableListView) bindings[5],
        (LinearLayout) bindings[6],
        (CommonTitleBar) bindings[7],
        (android.widget.CheckBox) bindings[8]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings returns true until
        // executeBindings has run once.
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
        // Returns false because the base was told there are 0 local fields, so no observable is
        // watched.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
