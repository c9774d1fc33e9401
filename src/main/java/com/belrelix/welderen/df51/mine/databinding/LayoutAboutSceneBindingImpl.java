/*
 * Creates the concrete about-screen binding: it maps nine view ids to array slots, casts each slot
 * into the matching base-class field, and marks itself dirty. With no variables or observed
 * fields, rebinding only clears the single flag in mDirtyFlags. invalidateAll, hasPendingBindings
 * and executeBindings all guard that flag with the instance lock.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belrelix.welderen.df51.mine.R;

public class LayoutAboutSceneBindingImpl extends LayoutAboutSceneBinding {
    /**
     * Slot numbers 1 to 9 must line up with the casts in the private constructor. Slot 0 stays
     * reserved for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_app_icon, 1);
        sViewsWithIds.put(R.id.ll_community, 2);
        sViewsWithIds.put(R.id.ll_dislike, 3);
        sViewsWithIds.put(R.id.ll_like, 4);
        sViewsWithIds.put(R.id.ll_privacy_agreement, 5);
        sViewsWithIds.put(R.id.ll_service_agreement, 6);
        sViewsWithIds.put(R.id.ll_user_agreement, 7);
        sViewsWithIds.put(R.id.tv_app_name, 8);
        sViewsWithIds.put(R.id.tv_app_version_name, 9);
    }

    public LayoutAboutSceneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots hold the root plus the nine ids. An id missing from the tree leaves its slot
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private LayoutAboutSceneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
        (ImageView) bindings[1],
        (LinearLayout) bindings[2],
        (LinearLayout) bindings[3],
        (LinearLayout) bindings[4],
        (LinearLayout) bindings[5],
        (LinearLayout) bindings[6],
        (LinearLayout) bindings[7],
        (TextView) bindings[8],
        (TextView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        // After the root's layout tag is cleared, this binding is stored on it, so a later lookup
        // from the root view returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single dirty bit and then requests a rebind, so executeBindings runs on a
            // later frame rather than at once.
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
        // No variable is kept, and true is returned for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered, so no change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so running the bindings only marks the binding
            // clean.
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-ones start value lasts only until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
