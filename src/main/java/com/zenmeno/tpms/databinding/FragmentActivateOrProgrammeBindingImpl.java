/*
 * Wires the activate-or-programme layout to its base binding. mapBindings fills a 26-slot array:
 * slot 0 is the root and slots 1 to 25 are the views listed in the static id table. The private
 * constructor casts each slot and passes them to the base constructor in slot order. There are no
 * variables or observed fields, so mDirtyFlags is the only state. Construction ends with
 * invalidateAll, so hasPendingBindings reports true until the first executeBindings clears it.
 */
package com.zenmeno.tpms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.zenmeno.tpms.widget.TireRecyclerView;

import com.zenmeno.tpms.R;

/** Binds R.layout.fragment_activate_or_programme: finds the views with ids; the layout has no variables. */
public class FragmentActivateOrProgrammeBindingImpl extends FragmentActivateOrProgrammeBinding {
    /**
     * Slot numbers run from 1 to 25 in the same order as the casts below. Adding a view needs a
     * new slot here, a matching cast and argument, and a larger size for mapBindings; for example,
     * a 26th id needs size 27.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.changeLayout, 1);
        sViewsWithIds.put(R.id.cl_car, 2);
        sViewsWithIds.put(R.id.guideline1, 3);
        sViewsWithIds.put(R.id.guideline2, 4);
        sViewsWithIds.put(R.id.guideline3, 5);
        sViewsWithIds.put(R.id.guideline4, 6);
        sViewsWithIds.put(R.id.guideline5, 7);
        sViewsWithIds.put(R.id.guideline6, 8);
        sViewsWithIds.put(R.id.guideline7, 9);
        sViewsWithIds.put(R.id.guideline8, 10);
        sViewsWithIds.put(R.id.guideline9, 11);
        sViewsWithIds.put(R.id.layout_bottom, 12);
        sViewsWithIds.put(R.id.lf, 13);
        sViewsWithIds.put(R.id.lr, 14);
        sViewsWithIds.put(R.id.lr2, 15);
        sViewsWithIds.put(R.id.rf, 16);
        sViewsWithIds.put(R.id.rr, 17);
        sViewsWithIds.put(R.id.rr2, 18);
        sViewsWithIds.put(R.id.rv, 19);
        sViewsWithIds.put(R.id.st, 20);
        sViewsWithIds.put(R.id.tableRv, 21);
        sViewsWithIds.put(R.id.tpms_car_bg, 22);
        sViewsWithIds.put(R.id.tv_activate_or_manual_create, 23);
        sViewsWithIds.put(R.id.tv_auto_create, 24);
        sViewsWithIds.put(R.id.tv_copy_create, 25);
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll at once narrows it to 1, the
     * only bit this binding uses.
     */
    private long mDirtyFlags = -1L;

    public FragmentActivateOrProgrammeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }

    private FragmentActivateOrProgrammeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (LinearLayout) bindings[1],
            (ConstraintLayout) bindings[2],
            (Guideline) bindings[3],
            (Guideline) bindings[4],
            (Guideline) bindings[5],
            (Guideline) bindings[6],
            (Guideline) bindings[7],
            (Guideline) bindings[8],
            (Guideline) bindings[9],
            (Guideline) bindings[10],
            (Guideline) bindings[11],
            (LinearLayout) bindings[12],
            (ImageView) bindings[13],
            (ImageView) bindings[14],
            (ImageView) bindings[15],
            (ImageView) bindings[16],
            (ImageView) bindings[17],
            (ImageView) bindings[18],
            (TireRecyclerView) bindings[19],
            (ImageView) bindings[20],
            (RecyclerView) bindings[21],
            (ImageView) bindings[22],
            (TextView) bindings[23],
            (TextView) bindings[24],
            (TextView) bindings[25]);
        ((View) bindings[0]).setTag(null);
        // The root's tag is cleared first, and setRootTag then records this binding on the root
        // view, so a later lookup of the root's binding returns this object.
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
