/*
 * Concrete binding for layout_data_stream_cfg. The static table maps each view ID to a slot in the
 * array built by mapBindings, and the constructor passes those slots to the superclass fields.
 * sIncludes is null and the local field count is 0, so the dirty flag is the only state and
 * executeBindings just clears it.
 */
package com.belrelix.welderen.df51.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.welderen.df51.home.R;
import com.evtavo.diagnosebase.view.ClearEditText;

public class LayoutDataStreamCfgBindingImpl extends LayoutDataStreamCfgBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the six IDs use slots 1 to 6 and mapBindings is sized 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_search, 1);
        sViewsWithIds.put(R.id.rvDscfg, 2);
        sViewsWithIds.put(R.id.bottombar, 3);
        sViewsWithIds.put(R.id.selectAll, 4);
        sViewsWithIds.put(R.id.cb, 5);
        sViewsWithIds.put(R.id.cfg_ok, 6);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public LayoutDataStreamCfgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutDataStreamCfgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map by index. For example, R.id.cfg_ok is put at 6, so bindings[6] becomes cfgOk,
        // and R.id.iv_search at 1 becomes ivSearch.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (CheckBox) bindings[5]
            , (TextView) bindings[6]
            , (ClearEditText) bindings[1]
            , (RecyclerView) bindings[2]
            , (LinearLayout) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag from the root layout; setRootTag below then stores this binding
        // on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks a full rebind and replaces the all-ones starting value set by the
                // field initializer.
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
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
