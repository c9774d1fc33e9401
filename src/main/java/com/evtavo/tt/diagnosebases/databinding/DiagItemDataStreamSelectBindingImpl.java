/*
 * Concrete binding that shows a DataStreamSelectWithChildFragment.Data item: its content goes into
 * tvContent, and its itemExpand flag picks an up or down arrow for ivOption. Pending work is kept
 * in the mDirtyFlags bit set, guarded by synchronized(this). setData and whole-object change
 * notifications set 0x1, and invalidateAll sets 0x2. requestRebind schedules executeBindings,
 * which takes and clears the bits before it reads mData. ivCheck is only mapped here and is never
 * written.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evtavo.diagnosebase.ui.datastream.DataStreamSelectWithChildFragment;
import com.evtavo.tt.diagnosebases.BR;
import com.evtavo.tt.diagnosebases.R;

public class DiagItemDataStreamSelectBindingImpl extends DiagItemDataStreamSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only ivCheck is looked up by id. Slots 1 and 2 are filled for tvContent and ivOption,
        // the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.iv_check, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DiagItemDataStreamSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DiagItemDataStreamSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the observed Data object, which onFieldChange handles as case
        // 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.ivOption.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        // The first pass starts with 0x2 set, so both views are written even if setData is never
        // called: null text and the bottom arrow.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning here also drops the derived 0x4 and 0x8 bits; executeBindings
                // recomputes them from itemExpand on each pass.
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
        // Any other variable id is refused by returning false, and nothing is stored.
        if (BR.data == variableId) {
            setData((DataStreamSelectWithChildFragment.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable DataStreamSelectWithChildFragment.Data Data) {
        // Registers Data in local field slot 0 so that its change notifications reach
        // onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its data property changed, separately from the
        // rebind that follows.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((DataStreamSelectWithChildFragment.Data) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(DataStreamSelectWithChildFragment.Data Data, int fieldId) {
        // Only a notification for all properties (BR._all) marks the item dirty. A change to a
        // single property returns false and leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags inside the lock means any bit set while the rest of this
        // method runs is kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DataStreamSelectWithChildFragment.Data data = mData;
        boolean dataItemExpand = false;
        java.lang.String dataContent = null;
        Drawable drawableOptionJavaLangObjectDrawableBaseresArrowBottomAndroidDrawableBaseresArrowTopAndroidDrawableIvOptionAndroidGetContextDataItemExpand = null;
        Drawable drawableOptionAndroidGetContextContextCompatGetDrawableIvOptionAndroidGetContextR2drawableBaseresArrowBottom = null;
        Drawable drawableOptionAndroidGetContextContextCompatGetDrawableIvOptionAndroidGetContextR3drawableBaseresArrowTop = null;

        // Either 0x1 or 0x2 means the item must be read again; with data null, itemExpand stays
        // false and content stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.itemExpand
                    dataItemExpand = data.getItemExpand();
                    // read data.content
                    dataContent = data.getContent();
                }
            // Picks exactly one arrow to load. A true itemExpand adds 0x8 and a false one adds
            // 0x4; for example, dirty 0x1 with itemExpand true becomes 0x9.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataItemExpand) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Only the drawable chosen above is fetched, so the arrow that is not shown is never
        // loaded on this pass.
        if ((dirtyFlags & 0x4L) != 0) {
            // read ContextCompat.getDrawable(getRoot().getContext(), R.drawable.baseres_arrow_bottom)
            drawableOptionAndroidGetContextContextCompatGetDrawableIvOptionAndroidGetContextR2drawableBaseresArrowBottom = ContextCompat.getDrawable(getRoot().getContext(), R.drawable.baseres_arrow_bottom);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // read ContextCompat.getDrawable(getRoot().getContext(), R.drawable.baseres_arrow_top)
            drawableOptionAndroidGetContextContextCompatGetDrawableIvOptionAndroidGetContextR3drawableBaseresArrowTop = ContextCompat.getDrawable(getRoot().getContext(), R.drawable.baseres_arrow_top);
        }
        // The ternary uses the same itemExpand test that set 0x4 or 0x8, so it only reads the
        // drawable that was actually loaded.
        if ((dirtyFlags & 0x3L) != 0) {
                // read data.itemExpand ? @drawable/baseres_arrow_top : @drawable/baseres_arrow_bottom
                drawableOptionJavaLangObjectDrawableBaseresArrowBottomAndroidDrawableBaseresArrowTopAndroidDrawableIvOptionAndroidGetContextDataItemExpand = ((dataItemExpand) ? (drawableOptionAndroidGetContextContextCompatGetDrawableIvOptionAndroidGetContextR3drawableBaseresArrowTop) : (drawableOptionAndroidGetContextContextCompatGetDrawableIvOptionAndroidGetContextR2drawableBaseresArrowBottom));
        }

        // Both views are written together whenever the item was dirty; with data null, tvContent
        // gets null text and ivOption the bottom arrow.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivOption, drawableOptionJavaLangObjectDrawableBaseresArrowBottomAndroidDrawableBaseresArrowTopAndroidDrawableIvOptionAndroidGetContextDataItemExpand);
            TextViewBindingAdapter.setText(this.tvContent, dataContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): data.itemExpand is false, needs @drawable/baseres_arrow_bottom
        flag 3 (0x8L): data.itemExpand is true, needs @drawable/baseres_arrow_top
    flag mapping end*/
}
