/*
 * Fills the scanning-result binding from the mapped view tree and keeps tvSystem showing the
 * system string of the current ScanResult. The constructor maps the views, clears their tags and
 * calls invalidateAll, so a first bind runs even before any data is set. setData and invalidateAll
 * set bits in mDirtyFlags under a lock and request a rebind. executeBindings then takes and clears
 * those bits, and if either bit was set it reads data.getSystem() and writes it to tvSystem. Only
 * the data variable is known, and no observable fields are watched.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtavo.tt.diagnosebases.BR;
import com.evtavo.tt.diagnosebases.R;

public class DiagItemScanningResultBindingImpl extends DiagItemScanningResultBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view id its slot in the array that mapBindings returns; slots 0 and 1 hold
        // the root and tvSystem, which carry binding tags instead of an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 2);
        sViewsWithIds.put(R.id.tv_state_icon, 3);
        sViewsWithIds.put(R.id.iv_scanning, 4);
        sViewsWithIds.put(R.id.v_line, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootRelativeLayout;

    public DiagItemScanningResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns 6 views, indexed by the slot numbers
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DiagItemScanningResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false. The casts follow the slot map: 4 image, 2 content layout, 3
        // state icon, 1 system text, 5 line.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            );
        this.rootRelativeLayout = (android.widget.RelativeLayout) bindings[0];
        // The binding tags are cleared once mapping is done, so these views keep no tag values.
        this.rootRelativeLayout.setTag(null);
        this.tvSystem.setTag(null);
        setRootTag(root);
        // This schedules the first pass, so tvSystem gets a value, null if no data has been set,
        // without waiting for setData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is assigned rather than ORed in, but because executeBindings tests the
                // mask 0x3, the text is refreshed whether 0x1 or 0x2 is set.
                mDirtyFlags = 0x2L;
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
        // Any variable id other than BR.data leaves the binding unchanged and returns false, so
        // the caller can tell that nothing was applied.
        if (BR.data == variableId) {
            setData((com.evtavo.diagnosebase.ui.QuickScanFragment.ScanResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.evtavo.diagnosebase.ui.QuickScanFragment.ScanResult Data) {
        this.mData = Data;
        synchronized(this) {
            // ORing keeps a pending 0x2 from invalidateAll. For example, 0x2 | 0x1 gives 0x3 and
            // one pass handles both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a setData that arrives during this
            // pass sets new bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evtavo.diagnosebase.ui.QuickScanFragment.ScanResult data = mData;
        java.lang.String dataSystem = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // When data is null, dataSystem stays null and tvSystem is given null text.
                if (data != null) {
                    // read data.system
                    dataSystem = data.getSystem();
                }


        }
        // batch bindings
        if ((dirtyFlags & 0x3L) != 0) {
            // After setData, 0x1 & 0x3 is 1, so the text is written. A pass that finds the flags
            // at 0 leaves the view untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSystem, dataSystem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
