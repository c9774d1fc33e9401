/*
 * Builds the binding for the landscape variant of the community assessment layout. It uses the
 * same seven id-to-slot entries and the same field order as the portrait binding, so the base
 * type's fields are filled the same way for both variants. Nothing is bound into the views, and
 * the dirty flag is the only mutable state: invalidateAll sets it and executeBindings clears it.
 */
package com.evtavo.home_bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evtavo.home_bbs.R;

/**
 * Binding for layout-land/layout_community_assessment with no variables: it maps the views with ids and writes nothing into them.
 */
public class LayoutCommunityAssessmentBindingLandImpl extends LayoutCommunityAssessmentBinding {
    /**
     * These entries must agree with the cast order in the private constructor; slot 3, for
     * instance, must hold the RecyclerView rlv_commpetion_list, or the cast below throws
     * ClassCastException.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.horizontal_progress, 1);
        sViewsWithIds.put(R.id.ibtn_toolbar_left, 2);
        sViewsWithIds.put(R.id.rlv_commpetion_list, 3);
        sViewsWithIds.put(R.id.tv_day, 4);
        sViewsWithIds.put(R.id.tv_hours, 5);
        sViewsWithIds.put(R.id.tv_min, 6);
        sViewsWithIds.put(R.id.tv_progress, 7);
    }

    public LayoutCommunityAssessmentBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private LayoutCommunityAssessmentBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 tells ViewDataBinding there are no observable fields to listen
        // to, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]);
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
        // Accepts any variable id and value, stores nothing and reports true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag under the same lock that hasPendingBindings reads with, so another
        // thread sees the cleared value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
