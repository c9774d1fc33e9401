/*
 * Concrete data binding for dialog_tpms_programming. It resolves the root RelativeLayout and four
 * child views into slots once, during construction, and keeps a dirty flag. No variables are
 * bound, so executeBindings only clears the flag. The constructor marks the binding dirty and
 * requests a rebind, and hasPendingBindings stays true until executeBindings runs.
 */
package com.evtavo.tt.baseres.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtavo.tt.baseres.R;

public class DialogTpmsProgrammingBindingImpl extends DialogTpmsProgrammingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers fix the constructor's array indexes: rl_download is 1, tv_title is 2,
        // tv_progress is 3 and progress_bar is 4. Slot 0 is kept for the root.
        sViewsWithIds.put(R.id.rl_download, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_progress, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public DialogTpmsProgrammingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root slot plus the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogTpmsProgrammingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass expects the views in a different order from their slots, so bindings[4]
        // (the progress bar) is passed first and bindings[1] (the container) second. Swapping
        // slots 2 and 3 would not fail a cast but would swap the title and progress text views.
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[4]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag that the processed layout put on the root; setRootTag then stores this
        // binding on the root for later lookup from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and it means the whole binding needs a rebind.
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
        // The id and value are ignored, and true is returned whatever they are.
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
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-ones start value is replaced by 1 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
