/*
 * Exposes the views of the country chooser popup through its base class and keeps a single dirty
 * bit, because setVariable accepts no id and no field is observed. The public constructor has
 * mapBindings build a six-slot array, with the root in slot 0 and slots 1 to 5 found by the ids in
 * the static table. The private constructor casts each slot into the base fields, clears the root
 * tag, and calls invalidateAll, so the first executeBindings pass only clears the flag.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evtavo.tt.diagnosebases.R;

public class DiagPopupChooseCountryBindingImpl extends DiagPopupChooseCountryBinding {
    /**
     * Maps each view id to its slot, and each slot must match the index cast in the private
     * constructor; for example, R.id.rv_country goes to slot 4 and becomes the RecyclerView
     * argument.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_search, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.letter_index_view, 3);
        sViewsWithIds.put(R.id.rv_country, 4);
        sViewsWithIds.put(R.id.tv_letter, 5);
    }

    public DiagPopupChooseCountryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    /**
     * The zero passed to super is the count of observed fields, since this binding watches none.
     */
    private DiagPopupChooseCountryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evtavo.diagnosebase.view.ClearEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.evtavo.diagnosebase.view.LetterIndexView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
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

    /**
     * Starts with every bit set, so bindings count as pending until the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
