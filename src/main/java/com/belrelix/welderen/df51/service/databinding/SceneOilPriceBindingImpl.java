/*
 * Builds the concrete binding for scene_oil_price. mapBindings walks the inflated tree once and
 * fills a seventeen-slot array, with the root in slot 0 and each view with an id in the slot
 * sViewsWithIds gives it. The private constructor hands sixteen of those slots to the parent in
 * the parent's parameter order and keeps the root for itself. A single dirty bit, read and written
 * under the instance lock, is set by invalidateAll and cleared by executeBindings; with no
 * variables or observed fields, nothing else is bound.
 */
package com.belrelix.welderen.df51.service.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.welderen.df51.service.R;

public class SceneOilPriceBindingImpl extends SceneOilPriceBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run 1 to 16 in the layout's view order; 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_vehicle, 1);
        sViewsWithIds.put(R.id.tv_date, 2);
        sViewsWithIds.put(R.id.tv_regular_price, 3);
        sViewsWithIds.put(R.id.tv_regular_tag, 4);
        sViewsWithIds.put(R.id.ll_loc, 5);
        sViewsWithIds.put(R.id.tv_station_loc, 6);
        sViewsWithIds.put(R.id.tv_station_distance, 7);
        sViewsWithIds.put(R.id.ll_oil_price, 8);
        sViewsWithIds.put(R.id.tv_midgrade_price, 9);
        sViewsWithIds.put(R.id.tv_midgrade_tag, 10);
        sViewsWithIds.put(R.id.tv_premium_price, 11);
        sViewsWithIds.put(R.id.tv_premium_tag, 12);
        sViewsWithIds.put(R.id.tv_diesel_price, 13);
        sViewsWithIds.put(R.id.tv_diesel_tag, 14);
        sViewsWithIds.put(R.id.tv_below, 15);
        sViewsWithIds.put(R.id.rv, 16);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public SceneOilPriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the sixteen views with ids plus the root; any index in the table above 16 would
        // need this count raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private SceneOilPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder the slots to match the parent's alphabetical parameters: bindings[5]
        // (ll_loc) goes first and bindings[1] (tv_vehicle) goes last. Each index must agree with
        // the table above.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[8]
            , (RecyclerView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[2]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at once, so the first pending rebind runs executeBindings even
        // though no value has been set.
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
            // Only mDirtyFlags is checked; there are no child bindings from included layouts to
            // ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, though nothing is stored.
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
            // Resetting the bit is the whole rebind, since no expression reads any view or value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
