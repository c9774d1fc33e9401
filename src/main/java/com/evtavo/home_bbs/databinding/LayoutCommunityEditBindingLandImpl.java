/*
 * Creates the binding for the landscape variant of layout_community_edit, using the same ten ids,
 * slots and casts as the portrait binding, so every base field refers to the matching view in
 * either variant. It writes nothing into the views. Its lifecycle is to construct, mark itself
 * dirty, then rebind to clear the flag.
 */
package com.evtavo.home_bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evtavo.home_bbs.R;

/**
 * Binding for layout-land/layout_community_edit with no variables: it maps the views with ids and writes nothing into them.
 */
public class LayoutCommunityEditBindingLandImpl extends LayoutCommunityEditBinding {
    /**
     * Static and shared by all instances; lookups go from a view's id to its slot, for example
     * from rl_user_management to 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ibtn_toolbar_left, 1);
        sViewsWithIds.put(R.id.iv_communal_icon, 2);
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.rl_community_introduction, 4);
        sViewsWithIds.put(R.id.rl_community_name, 5);
        sViewsWithIds.put(R.id.rl_select_community, 6);
        sViewsWithIds.put(R.id.rl_select_community_photo, 7);
        sViewsWithIds.put(R.id.rl_user_management, 8);
        sViewsWithIds.put(R.id.tv_community_bg_name_desc, 9);
        sViewsWithIds.put(R.id.tv_name, 10);
    }

    public LayoutCommunityEditBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root takes slot 0, so the array needs 11 entries for slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private LayoutCommunityEditBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root, so a lookup from that view finds this instance.
        setRootTag(root);
        // Sets the dirty flag to 1 and requests the first rebind, which executeBindings later
        // completes by clearing the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so
        // hasPendingBindings stays true until then.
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

    private long mDirtyFlags = 0xffffffffffffffffL;
}
