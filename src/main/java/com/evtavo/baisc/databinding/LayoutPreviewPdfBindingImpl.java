/*
 * Concrete data binding for the PDF preview layout. The constructor maps the inflated tree into an
 * array of views, passes the PDF view to the base class, tags the root and schedules a first
 * rebind. The layout declares no variables or observed fields, so binding state is only a
 * dirty-flag word. invalidateAll sets that word and executeBindings clears it, each under the
 * object's lock.
 */
package com.evtavo.baisc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.evtavo.baisc.R;

public class LayoutPreviewPdfBindingImpl extends LayoutPreviewPdfBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the pdfView ID to slot 1 of the array that mapBindings fills; slot 0 is the root
        // view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pdfView, 1);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutPreviewPdfBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree into an array of size 2, holding the root LinearLayout and
        // the PDF view at the slots set in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutPreviewPdfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (PDFView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's existing tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write ordered with the reads in hasPendingBindings and the reset in
        // executeBindings.
        synchronized(this) {
                // Sets a single dirty bit, so hasPendingBindings reports true until
                // executeBindings resets the flags to zero.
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
        // The base class passes a local field count of 0, so there are no observed fields whose
        // changes would need a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to one bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
