/*
 * Concrete binding for scene_action_test_menu. Its constructor collects the views into an array
 * using the id-to-slot table and passes them to the parent fields. There are no variables, so the
 * single dirty flag is the whole binding state: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings tests it. The flag is only touched while
 * holding the instance lock.
 */
package com.belrelix.welderen.specialfunction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.welderen.specialfunction.R;

public class SceneActionTestMenuBindingImpl extends SceneActionTestMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because slot 0 holds the root; five ids plus the root give the 6
        // slots requested below.
        sViewsWithIds.put(R.id.msg_t, 1);
        sViewsWithIds.put(R.id.function_list_v, 2);
        sViewsWithIds.put(R.id.bottom_ll, 3);
        sViewsWithIds.put(R.id.first_t, 4);
        sViewsWithIds.put(R.id.second_t, 5);
    }
    @NonNull
    private final LinearLayout rootLl;

    public SceneActionTestMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array by walking the tree under root. The private constructor then
        // picks views by slot, for example slot 2 for function_list_v.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SceneActionTestMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the parent constructor's parameter order, not slot order: 3, 4,
        // 2, 1, 5.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            );
        this.rootLl = (LinearLayout) bindings[0];
        // Clears the root tag so that setRootTag can record this binding on root.
        this.rootLl.setTag(null);
        setRootTag(root);
        // By this point the field initializer has set mDirtyFlags to all ones; this call lowers it
        // to 1 and requests the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because no variable-specific bits exist.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from expressions, so a pass only resets the flag to 0, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
