/*
 * Builds the dynamic binding by mapping twenty-four ids to slots 1 to 24 and casting each slot in
 * the base constructor's parameter order. The layout declares no variables and no observables.
 * Binding passes only reset mDirtyFlags, while invalidateAll and the constructor queue one pass.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;
import com.drake.statelayout.StateLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belrelix.welderen.df51.mine.R;

public class LayoutMineDynamicBindingImpl extends LayoutMineDynamicBinding {
    /**
     * The slot order is the constructor order. For example, iv_medals2 maps to 6, so bindings[6]
     * is cast to ImageView and becomes the sixth view argument, ivMedals2. Renumbering an entry
     * without moving its cast binds the wrong view or throws ClassCastException.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.cl_toolbar, 2);
        sViewsWithIds.put(R.id.ibtn_toolbar_left, 3);
        sViewsWithIds.put(R.id.iv_bg_color, 4);
        sViewsWithIds.put(R.id.iv_medals1, 5);
        sViewsWithIds.put(R.id.iv_medals2, 6);
        sViewsWithIds.put(R.id.iv_toolbar_icon, 7);
        sViewsWithIds.put(R.id.iv_toolbar_share, 8);
        sViewsWithIds.put(R.id.iv_user_background, 9);
        sViewsWithIds.put(R.id.iv_user_icon, 10);
        sViewsWithIds.put(R.id.indicator, 11);
        sViewsWithIds.put(R.id.ll_blocked, 12);
        sViewsWithIds.put(R.id.ll_dynamic, 13);
        sViewsWithIds.put(R.id.ll_followed_chat, 14);
        sViewsWithIds.put(R.id.ll_medals, 15);
        sViewsWithIds.put(R.id.mine_data_list, 16);
        sViewsWithIds.put(R.id.sl_layout, 17);
        sViewsWithIds.put(R.id.tv_chat, 18);
        sViewsWithIds.put(R.id.tv_followed, 19);
        sViewsWithIds.put(R.id.tv_posts, 20);
        sViewsWithIds.put(R.id.tv_tips, 21);
        sViewsWithIds.put(R.id.tv_toolbar_user_name, 22);
        sViewsWithIds.put(R.id.tv_uname, 23);
        sViewsWithIds.put(R.id.vp, 24);
    }

    public LayoutMineDynamicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 25 covers slots 1 to 24 plus slot 0 for the root. Adding a view means raising this
        // number and appending a map entry, a cast and a base parameter.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }

    private LayoutMineDynamicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
        (AppBarLayout) bindings[1],
        (ConstraintLayout) bindings[2],
        (ImageButton) bindings[3],
        (ImageView) bindings[4],
        (ImageView) bindings[5],
        (ImageView) bindings[6],
        (ImageView) bindings[7],
        (ImageView) bindings[8],
        (ImageView) bindings[9],
        (ImageView) bindings[10],
        (MagicIndicator) bindings[11],
        (LinearLayout) bindings[12],
        (LinearLayout) bindings[13],
        (LinearLayout) bindings[14],
        (LinearLayout) bindings[15],
        (RecyclerView) bindings[16],
        (StateLayout) bindings[17],
        (TextView) bindings[18],
        (TextView) bindings[19],
        (TextView) bindings[20],
        (TextView) bindings[21],
        (TextView) bindings[22],
        (TextView) bindings[23],
        (ViewPager) bindings[24]);
        ((View) bindings[0]).setTag(null);
        // Runs after the root's tag is cleared, so the root now carries this binding instead of
        // the layout marker.
        setRootTag(root);
        // Sets the flag to 1 and asks for a rebind, so the new binding reports pending work until
        // its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock. The lock only guards the flag write, not the scheduling.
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
        // Accepts any id without storing it, because no variable exists to receive a value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change: with a local field count of 0 there are no observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no view takes a bound value.
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones is nonzero, so hasPendingBindings is true from construction. The constructor then
     * replaces it with 1 through invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
