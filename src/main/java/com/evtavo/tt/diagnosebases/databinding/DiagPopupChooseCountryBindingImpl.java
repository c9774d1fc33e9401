package com.evtavo.tt.diagnosebases.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtavo.diagnosebase.view.ClearEditText;
import com.evtavo.diagnosebase.view.LetterIndexView;
import com.evtavo.tt.diagnosebases.R;

public class DiagPopupChooseCountryBindingImpl extends DiagPopupChooseCountryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the highest
        // slot listed (6) means 7 slots are needed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.rv_country, 4);
        sViewsWithIds.put(R.id.letter_index_view, 5);
        sViewsWithIds.put(R.id.tv_letter, 6);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public DiagPopupChooseCountryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 must stay one more than the largest slot in sViewsWithIds, or reading bindings[6]
        // falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DiagPopupChooseCountryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ClearEditText) bindings[3]
            , (AppCompatImageView) bindings[2]
            , (LetterIndexView) bindings[5]
            , (RelativeLayout) bindings[1]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists, and it is tied to no variable, so setting it just marks one
                // full pass as pending.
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
            // No expressions are bound, so a pass does nothing except clear the pending flag.
            // After that, hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
