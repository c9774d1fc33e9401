package com.zenmeno.tpms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.zenmeno.tpms.widget.TireRecyclerView;

import com.zenmeno.tpms.R;

/** Binds R.layout.fragment_activate_or_programme: finds the views with ids; the layout has no variables. */
public class FragmentActivateOrProgrammeBindingImpl extends FragmentActivateOrProgrammeBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.changeLayout, 1);
        sViewsWithIds.put(R.id.cl_car, 2);
        sViewsWithIds.put(R.id.lf, 3);
        sViewsWithIds.put(R.id.lr, 4);
        sViewsWithIds.put(R.id.lr2, 5);
        sViewsWithIds.put(R.id.rf, 6);
        sViewsWithIds.put(R.id.rr, 7);
        sViewsWithIds.put(R.id.rr2, 8);
        sViewsWithIds.put(R.id.rv, 9);
        sViewsWithIds.put(R.id.st, 10);
        sViewsWithIds.put(R.id.tableRv, 11);
        sViewsWithIds.put(R.id.tpms_car_bg, 12);
        sViewsWithIds.put(R.id.tv_activate_or_manual_create, 13);
        sViewsWithIds.put(R.id.tv_auto_create, 14);
        sViewsWithIds.put(R.id.tv_copy_create, 15);
    }

    private long mDirtyFlags = -1L;

    public FragmentActivateOrProgrammeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private FragmentActivateOrProgrammeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (LinearLayout) bindings[1],
            (ConstraintLayout) bindings[2],
            (ImageView) bindings[3],
            (ImageView) bindings[4],
            (ImageView) bindings[5],
            (ImageView) bindings[6],
            (ImageView) bindings[7],
            (ImageView) bindings[8],
            (TireRecyclerView) bindings[9],
            (ImageView) bindings[10],
            (RecyclerView) bindings[11],
            (ImageView) bindings[12],
            (TextView) bindings[13],
            (TextView) bindings[14],
            (TextView) bindings[15]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
}
