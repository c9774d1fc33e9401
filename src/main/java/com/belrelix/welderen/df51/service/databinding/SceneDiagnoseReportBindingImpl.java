/*
 * Builds the concrete binding for scene_diagnose_report: it collects the layout's views into an
 * array once, hands four of them to the parent type and tracks a single dirty bit. The layout has
 * no variables or observed fields, so setVariable and onFieldChange change nothing and
 * executeBindings only clears the bit. invalidateAll, executeBindings and hasPendingBindings all
 * read or write mDirtyFlags under the instance lock.
 */
package com.belrelix.welderen.df51.service.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belrelix.welderen.df51.service.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SceneDiagnoseReportBindingImpl extends SceneDiagnoseReportBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // ids use 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.indicator_outsize, 1);
        sViewsWithIds.put(R.id.vp, 2);
        sViewsWithIds.put(R.id.srl, 3);
        sViewsWithIds.put(R.id.rv, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public SceneDiagnoseReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is one slot for the root plus the four views with ids; it must cover the highest
        // index in sViewsWithIds, or a slot would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SceneDiagnoseReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes follow sViewsWithIds (indicator_outsize 1, vp 2, srl 3, rv 4) but are listed in
        // the parent constructor's parameter order, not the table's.
        super(bindingComponent, root, 0
            , (MagicIndicator) bindings[1]
            , (RecyclerView) bindings[4]
            , (SmartRefreshLayout) bindings[3]
            , (ViewPager) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the root carried from inflation; setRootTag then ties this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending; only bit 0x1 is used because the
                // layout binds nothing else.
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
        // Accepts every id and stores nothing, so callers always get true.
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
