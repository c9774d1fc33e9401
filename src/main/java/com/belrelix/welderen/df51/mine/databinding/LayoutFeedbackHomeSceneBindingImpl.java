/*
 * Concrete binding for layout_feedback_home_scene. It finds nineteen id-bearing views in the
 * inflated tree and passes them to its base class. The views are six EditTexts, three
 * LinearLayouts, three RadioButtons, a CheckBox, a RadioGroup, a RecyclerView and four TextViews.
 * No variables or expressions are bound, so the binding keeps one dirty flag that a rebind only
 * clears.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.belrelix.welderen.df51.mine.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belrelix.welderen.df51.mine.R;

public class LayoutFeedbackHomeSceneBindingImpl extends LayoutFeedbackHomeSceneBinding {
    /**
     * Assigns each view id a slot from 1 to 19; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers here must line up with the casts in the private constructor.
        sViewsWithIds.put(R.id.et_brand, 1);
        sViewsWithIds.put(R.id.et_contact, 2);
        sViewsWithIds.put(R.id.et_function, 3);
        sViewsWithIds.put(R.id.et_problem, 4);
        sViewsWithIds.put(R.id.et_vhicle_model, 5);
        sViewsWithIds.put(R.id.et_year, 6);
        sViewsWithIds.put(R.id.ll_detiles, 7);
        sViewsWithIds.put(R.id.ll_following_conditions, 8);
        sViewsWithIds.put(R.id.ll_input_info, 9);
        sViewsWithIds.put(R.id.rb_0, 10);
        sViewsWithIds.put(R.id.rb1, 11);
        sViewsWithIds.put(R.id.rb2, 12);
        sViewsWithIds.put(R.id.rb_upload, 13);
        sViewsWithIds.put(R.id.rg, 14);
        sViewsWithIds.put(R.id.rv_imgs, 15);
        sViewsWithIds.put(R.id.tv_check, 16);
        sViewsWithIds.put(R.id.tv_no_yet, 17);
        sViewsWithIds.put(R.id.tv_submit, 18);
        sViewsWithIds.put(R.id.tv_upload_tips, 19);
    }

    public LayoutFeedbackHomeSceneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length of 20 is the root plus the nineteen mapped views; adding a view means raising
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private LayoutFeedbackHomeSceneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type in the base constructor's parameter at the same position.
        // For example, slot 13 (rb_upload) is cast to CheckBox, and slot 14 (rg) to RadioGroup.
        // Reordering the map or these casts without the other passes the wrong view or throws
        // ClassCastException.
        super(bindingComponent, root, 0,
        (EditText) bindings[1],
        (EditText) bindings[2],
        (EditText) bindings[3],
        (EditText) bindings[4],
        (EditText) bindings[5],
        (EditText) bindings[6],
        (LinearLayout) bindings[7],
        (LinearLayout) bindings[8],
        (LinearLayout) bindings[9],
        (RadioButton) bindings[10],
        (RadioButton) bindings[11],
        (RadioButton) bindings[12],
        (CheckBox) bindings[13],
        (RadioGroup) bindings[14],
        (RecyclerView) bindings[15],
        (TextView) bindings[16],
        (TextView) bindings[17],
        (TextView) bindings[18],
        (TextView) bindings[19]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so a later bind on it returns this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting the flag to 1 marks a rebind pending; requestRebind schedules
            // executeBindings, which resets it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and keeps nothing, since the layout binds none.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, because no observable fields are tracked; the local field count passed to
        // the base class is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, executing bindings only marks the binding as clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-ones start value is replaced by 1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
