/*
 * Concrete binding for the playback layout. A static table maps each of eight view ids to a slot,
 * and mapBindings fills a nine-slot array in one pass over the hierarchy. The constructor hands
 * those slots to the parent's typed fields. No variables or expressions are bound, so the
 * dirty-flag cycle only records that a first bind is pending and then clears it.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.evtavo.tt.diagnosebases.R;

public class DiagFragmentDataStreamPlaybackBindingImpl extends DiagFragmentDataStreamPlaybackBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 8 hold the identified views and slot 0 holds the root, hence the size of 9 passed
     * to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_child_content, 1);
        sViewsWithIds.put(R.id.ll_play_option, 2);
        sViewsWithIds.put(R.id.iv_last, 3);
        sViewsWithIds.put(R.id.iv_play, 4);
        sViewsWithIds.put(R.id.iv_next, 5);
        sViewsWithIds.put(R.id.pb_play, 6);
        sViewsWithIds.put(R.id.tv_progress_indicator, 7);
        sViewsWithIds.put(R.id.horizontal_tab_group, 8);
    }
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DiagFragmentDataStreamPlaybackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DiagFragmentDataStreamPlaybackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order differs from slot order: for example ivLast comes from slot
        // 3, ivPlay from slot 4 and ivNext from slot 5, matching the ids put in the static table.
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[1], (com.evtavo.diagnosebase.view.widgets.HorizontalTabGroup) bindings[8], (androidx.appcompat.widget.AppCompatImageView) bindings[3], (androidx.appcompat.widget.AppCompatImageView) bindings[5], (androidx.appcompat.widget.AppCompatImageView) bindings[4], (android.widget.LinearLayout) bindings[2], (com.evtavo.diagnosebase.view.widgets.SimpleProgressBar) bindings[6], (android.widget.TextView) bindings[7]);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit used here and stands for the whole layout.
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
        // Returns true for every id without storing anything, since no variable is declared for
        // this layout.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the entire rebind; hasPendingBindings then reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
