/*
 * Binding for service_scene_city_select. mapBindings looks up the back image, city list, search
 * field and side bar by id in one traversal, and the private constructor casts them into the base
 * fields. A single dirty bit marks whether a rebind is pending: invalidateAll sets it and asks for
 * a rebind, and executeBindings clears it.
 */
package com.belrelix.welderen.df51.service.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belrelix.welderen.df51.service.R;

public class ServiceSceneCitySelectBindingImpl extends ServiceSceneCitySelectBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.back_img, 1);
        sViewsWithIds.put(R.id.city_list_v, 2);
        sViewsWithIds.put(R.id.search_et, 3);
        // These slot numbers must match the indexes cast in the private constructor, 1 to 4.
        sViewsWithIds.put(R.id.side_bar_layout, 4);
    }

    public ServiceSceneCitySelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is four mapped views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ServiceSceneCitySelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
        (android.widget.ImageView) bindings[1],
        (androidx.recyclerview.widget.RecyclerView) bindings[2],
        (android.widget.EditText) bindings[3],
        (com.evtavo.baisc.widget.sidebar.SideBarLayout) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough, because there are no variables to track separately.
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

    private long mDirtyFlags = 0xffffffffffffffffL;
}
