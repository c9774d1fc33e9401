/*
 * Binds the views of the app-update layout to typed fields. The static id table tells mapBindings
 * which array slot each view goes into, and the constructor passes those slots to the parent
 * class. The layout binds no variables and observes no fields, so its only state is one dirty-flag
 * word. invalidateAll sets that word, hasPendingBindings reads it and executeBindings clears it,
 * each under a lock on the binding.
 */
package com.zenmeno.tpms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public class ActivityAppUpdateBindingImpl extends ActivityAppUpdateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots start at 1 because slot 0 holds the root view, so six ids plus the root give the array
     * size 7 used below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bubbleView, 1);
        sViewsWithIds.put(R.id.iv, 2);
        sViewsWithIds.put(R.id.nowVersionTv, 3);
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.version_info, 5);
        sViewsWithIds.put(R.id.btnDownload, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityAppUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 7-element array, placing each view whose
        // id is in sViewsWithIds at that id's slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAppUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange never reports a
        // change. Views are passed in the parent's parameter order, not slot order: btnDownload
        // sits in slot 6 but is passed first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (com.zenmeno.tpms.future.mvvm.update.views.FloatBubbleView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.evtavo.baseres.view.CommonTitleBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit is enough because nothing is bound; requestRebind then
                // schedules executeBindings.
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
        return true;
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

    /**
     * Starts with every bit set; the constructor's invalidateAll, which runs after this
     * initializer, narrows it to bit 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
