/*
 * Concrete binding for the default layout_community_synopsis. The constructor has the library walk
 * the view tree into an eight-slot array, with the root at 0 and seven id'd views at 1 to 7, casts
 * them into the parent's fields, attaches this binding to the root and schedules a pass. One
 * dirty-flag word records pending work: invalidateAll sets it, executeBindings clears it without
 * writing any view, and hasPendingBindings checks it.
 */
package com.evtavo.home_bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evtavo.home_bbs.R;

/**
 * Binding for layout_community_synopsis with no variables: it maps the views with ids and writes nothing into them.
 */
public class LayoutCommunitySynopsisBindingImpl extends LayoutCommunitySynopsisBinding {
    /**
     * Maps ids to slots 1 to 7, and slot 0 holds the root. A slot's number must match its position
     * in the cast list below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_create_icon, 1);
        sViewsWithIds.put(R.id.iv_manager_icon, 2);
        sViewsWithIds.put(R.id.tv_create_name, 3);
        sViewsWithIds.put(R.id.tv_follower, 4);
        sViewsWithIds.put(R.id.tv_infomation, 5);
        sViewsWithIds.put(R.id.tv_join, 6);
        sViewsWithIds.put(R.id.tv_manager_name, 7);
    }

    public LayoutCommunitySynopsisBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots are seven ids plus the root, and null means there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private LayoutCommunitySynopsisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to its parent field's type. For example, tv_follower is mapped to 4, so
        // bindings[4] becomes the TextView tvFollower.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        // Runs after the root's layout marker tag is cleared, and stores this binding on the root
        // view.
        setRootTag(root);
        // Sets the dirty flag, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the sole flag, a full rebind.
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
        // No variables exist, so nothing is kept, but true is returned for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass only clears the flags, and the seven views are left untouched.
            mDirtyFlags = 0;
        }
    }

    /**
     * Initially all bits are set, and the constructor's invalidateAll replaces this with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
