/*
 * Concrete binding for layout_def_search: the constructor maps the tree into an eleven-slot array,
 * passes ten slots to the parent and keeps the root LinearLayout as its own field. Whether a
 * rebind is pending lives in one dirty-flag field guarded by this object's lock. The layout binds
 * no variables or expressions, so executeBindings touches no view and only clears the flag.
 */
package com.welderen.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welderen.mall.R;
import com.evtavo.baisc.widget.FastFlowLayout;

public class LayoutDefSearchBindingImpl extends LayoutDefSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is kept for the root, so these ten ids take slots 1 to 10.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_search_icon, 2);
        sViewsWithIds.put(R.id.et_search_info, 3);
        sViewsWithIds.put(R.id.iv_clean, 4);
        sViewsWithIds.put(R.id.tv_search, 5);
        sViewsWithIds.put(R.id.ll_history, 6);
        sViewsWithIds.put(R.id.iv_del, 7);
        sViewsWithIds.put(R.id.flow_layout, 8);
        sViewsWithIds.put(R.id.tv_for_you, 9);
        sViewsWithIds.put(R.id.fl_content, 10);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutDefSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 11 is the root plus the ten mapped ids; a view missing from the tree leaves its
        // slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutDefSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is read by slot, not in parameter order: etSearchInfo comes from slot 3,
        // flContent from slot 10 and ivBack from slot 1.
        super(bindingComponent, root, 0
            , (EditText) bindings[3]
            , (FrameLayout) bindings[10]
            , (FastFlowLayout) bindings[8]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[7]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping, and setRootTag then links this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one rebind pending, so executeBindings runs before the views are first drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Non-zero means pending; hasPendingBindings checks the same field under the same
                // lock.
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
        // Stores nothing and reports every variable id as handled.
        return true;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Reset to 0, so hasPendingBindings is false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
