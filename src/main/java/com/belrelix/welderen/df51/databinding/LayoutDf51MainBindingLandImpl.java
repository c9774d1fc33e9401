/*
 * Concrete binding for the layout_df51_main variant that also contains the four bootstrap groups
 * with their got-it images and texts. The static table maps 35 view ids to slots 1 to 35, and
 * mapBindings fills a 36-slot array with the root at slot 0. The private constructor casts every
 * slot into the parent's fields, so none of the Nullable fields are null for this variant. It
 * declares no variables or observables, so its dirty-flag cycle only sets and clears one bit.
 */
package com.belrelix.welderen.df51.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrelix.welderen.hilt.R;

public class LayoutDf51MainBindingLandImpl extends LayoutDf51MainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are indexes into the bindings array and must match the casts in the private
        // constructor.
        sViewsWithIds.put(R.id.vp, 1);
        sViewsWithIds.put(R.id.v_line, 2);
        sViewsWithIds.put(R.id.ll_bottom, 3);
        sViewsWithIds.put(R.id.rl_tab_home, 4);
        sViewsWithIds.put(R.id.iv_home, 5);
        sViewsWithIds.put(R.id.tv_home, 6);
        sViewsWithIds.put(R.id.rl_tab_diag_home, 7);
        sViewsWithIds.put(R.id.iv_diag_home, 8);
        sViewsWithIds.put(R.id.tv_diag_home, 9);
        // From here on, the slot numbers differ from those in LayoutDf51MainBindingImpl. Here
        // rl_tab_customer is 10 and rl_publish 15, while there they are 11 and 10, so indexes
        // cannot be copied between the two classes.
        sViewsWithIds.put(R.id.rl_tab_customer, 10);
        sViewsWithIds.put(R.id.ll, 11);
        sViewsWithIds.put(R.id.iv_customer, 12);
        sViewsWithIds.put(R.id.tv_customer, 13);
        sViewsWithIds.put(R.id.ic_warm, 14);
        sViewsWithIds.put(R.id.rl_publish, 15);
        sViewsWithIds.put(R.id.rl_tab_mine, 16);
        sViewsWithIds.put(R.id.iv_mine, 17);
        sViewsWithIds.put(R.id.tv_mine, 18);
        // Slots 19 to 35 hold the views that only this variant binds; adding an id here also
        // requires raising the count and adding a cast.
        sViewsWithIds.put(R.id.rl_bootstrap1, 19);
        sViewsWithIds.put(R.id.iv_bootstrap, 20);
        sViewsWithIds.put(R.id.tv_text, 21);
        sViewsWithIds.put(R.id.iv_got_it1, 22);
        sViewsWithIds.put(R.id.rl_bootstrap2, 23);
        sViewsWithIds.put(R.id.iv_like2, 24);
        sViewsWithIds.put(R.id.tv_text2, 25);
        sViewsWithIds.put(R.id.tv_text2_1, 26);
        sViewsWithIds.put(R.id.iv_got_it2, 27);
        sViewsWithIds.put(R.id.rl_bootstrap3, 28);
        sViewsWithIds.put(R.id.tv_text3, 29);
        sViewsWithIds.put(R.id.tv_text3_1, 30);
        sViewsWithIds.put(R.id.iv_got_it3, 31);
        sViewsWithIds.put(R.id.rl_bootstrap4, 32);
        sViewsWithIds.put(R.id.tv_text4_1, 33);
        sViewsWithIds.put(R.id.iv_bootstrap4, 34);
        sViewsWithIds.put(R.id.iv_got_it4, 35);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutDf51MainBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 36 stays one above the highest slot, 35, because slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private LayoutDf51MainBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: ivBootstrap receives bindings[20] because R.id.iv_bootstrap maps to 20, and
        // tvText21 receives bindings[26] from tv_text2_1. The argument order must match the parent
        // constructor exactly.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[33]
            , (View) bindings[2]
            , (com.evtavo.diagnosebase.view.NoScrollViewPager) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag ties the root to this binding; invalidateAll
        // then schedules the first rebind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting one bit, instead of keeping the all-ones initial value, still keeps
                // hasPendingBindings true until executeBindings runs.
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
        // Returns false for every field because, with a local field count of 0, no observable is
        // registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding step, since no view property is bound to an
            // expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
