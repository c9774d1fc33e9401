/*
 * Binds the mall home tab's twelve views, including a search field, several icons, a
 * MagicIndicator tab strip and a ConditionalViewPager. A static table gives each id a slot from 1
 * to 12. mapBindings fills a 13-entry array from the inflated tree, and the private constructor
 * casts each slot to the type its base expects. Dirty flags move from all ones (field initializer)
 * to 0x1 (constructor) to 0 (executeBindings). Because the layout has no variables, nothing raises
 * the flags again.
 */
package com.welderen.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.evtavo.baisc.widget.ConditionalViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.welderen.mall.R;

/**
 * Binds R.layout.layout_tab_mall_home: finds the views with ids; the layout has no variables.
 */
public class LayoutTabMallHomeBindingImpl extends LayoutTabMallHomeBinding {
    /**
     * Slots 1 to 12 follow alphabetical id order, which is also the base constructor's parameter
     * order. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_search_info, 1);
        sViewsWithIds.put(R.id.ic_warm, 2);
        sViewsWithIds.put(R.id.indicator, 3);
        sViewsWithIds.put(R.id.iv_device_icon, 4);
        sViewsWithIds.put(R.id.iv_mine, 5);
        sViewsWithIds.put(R.id.iv_more, 6);
        sViewsWithIds.put(R.id.iv_msg, 7);
        sViewsWithIds.put(R.id.iv_search_icon, 8);
        sViewsWithIds.put(R.id.ll_bottom_loging, 9);
        sViewsWithIds.put(R.id.ll_device, 10);
        sViewsWithIds.put(R.id.rl_search, 11);
        sViewsWithIds.put(R.id.vp, 12);
    }

    public LayoutTabMallHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen entries: twelve mapped views plus the root. This count has to grow with the
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    /**
     * et_search_info is cast to TextView in this layout, and iv_mine to RelativeLayout despite its
     * prefix. The casts follow each view's type, not its id name.
     */
    private LayoutTabMallHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
        (TextView) bindings[1],
        (ImageView) bindings[2],
        (MagicIndicator) bindings[3],
        (ImageView) bindings[4],
        (RelativeLayout) bindings[5],
        (ImageView) bindings[6],
        (ImageView) bindings[7],
        (ImageView) bindings[8],
        (LinearLayout) bindings[9],
        (LinearLayout) bindings[10],
        (RelativeLayout) bindings[11],
        (ConditionalViewPager) bindings[12]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves only 0x1 in the all-ones flags from the field initializer and schedules the first
        // rebind.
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
        // The home tab layout declares no variables, so any id is accepted, nothing is stored and
        // true is returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables were registered (local field count 0), so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work a rebind does here, after which hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }

    /**
     * Nonzero from the moment the field initializer runs until the first executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
