/*
 * Binds a layout that declares no variables. The constructor locates eight views by slot, passes
 * seven of them to the superclass and keeps the root in mboundView0. The only state is the
 * dirty-flag long, always read and written under the object's monitor. invalidateAll sets the flag
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * non-zero.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtavo.tt.diagnosebases.R;

@SuppressWarnings("unchecked")
public class DiagFragmentChannelWindowsBindingImpl extends DiagFragmentChannelWindowsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a slot in the bindings array. Slot 0 is reserved for the root, so the seven
        // ids take 1 to 7, and the array size passed to mapBindings is 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollview_layout, 1);
        sViewsWithIds.put(R.id.body_layout, 2);
        sViewsWithIds.put(R.id.vin_input_layout, 3);
        sViewsWithIds.put(R.id.infos_Text, 4);
        sViewsWithIds.put(R.id.vin_editText, 5);
        sViewsWithIds.put(R.id.scan_button, 6);
        sViewsWithIds.put(R.id.keyboard_view, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DiagFragmentChannelWindowsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DiagFragmentChannelWindowsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are tracked, which is why
        // onFieldChange returns false. Each cast must fit the view registered under that slot,
        // e.g. slot 7 is keyboard_view, cast to KeyboardView.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.inputmethodservice.KeyboardView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ScrollView) bindings[1]
            , (com.evtavo.diagnosebase.view.ClearEditText) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root view's own tag before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used, and hasPendingBindings treats any non-zero value as
                // pending.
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
        // There are no variables, so every id is accepted and true is returned without storing
        // anything.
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
            // With no variables to push into views, a binding pass consists only of clearing the
            // flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
