package com.belrelix.welderen.df51.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belrelix.welderen.df51.mine.R;

public class ShopSoftListItemBindingImpl extends ShopSoftListItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ibtn_toolbar_left, 1);
        sViewsWithIds.put(R.id.img_view, 2);
        sViewsWithIds.put(R.id.iv_activity, 3);
        sViewsWithIds.put(R.id.iv_hot, 4);
        sViewsWithIds.put(R.id.iv_input, 5);
        sViewsWithIds.put(R.id.iv_soft_four, 6);
        sViewsWithIds.put(R.id.iv_soft_one, 7);
        sViewsWithIds.put(R.id.iv_soft_three, 8);
        sViewsWithIds.put(R.id.iv_soft_two, 9);
        sViewsWithIds.put(R.id.iv_tcode, 10);
        sViewsWithIds.put(R.id.ll_device_list, 11);
        sViewsWithIds.put(R.id.ll_fca, 12);
        sViewsWithIds.put(R.id.ll_hot_list_more, 13);
        sViewsWithIds.put(R.id.ll_hot_list_one, 14);
        sViewsWithIds.put(R.id.ll_hot_list_three, 15);
        sViewsWithIds.put(R.id.ll_hot_list_tow, 16);
        sViewsWithIds.put(R.id.ll_more, 17);
        sViewsWithIds.put(R.id.ll_point, 18);
        sViewsWithIds.put(R.id.ll_reset_list, 19);
        sViewsWithIds.put(R.id.ll_rev_up, 20);
        sViewsWithIds.put(R.id.ll_soft_four, 21);
        sViewsWithIds.put(R.id.ll_soft_one, 22);
        sViewsWithIds.put(R.id.ll_soft_three, 23);
        sViewsWithIds.put(R.id.ll_soft_two, 24);
        sViewsWithIds.put(R.id.ll_software_list, 25);
        sViewsWithIds.put(R.id.rg_type, 26);
        sViewsWithIds.put(R.id.rl_activity, 27);
        sViewsWithIds.put(R.id.rl_item, 28);
        sViewsWithIds.put(R.id.rl_tcode, 29);
        sViewsWithIds.put(R.id.rv, 30);
        sViewsWithIds.put(R.id.sm_rl, 31);
        sViewsWithIds.put(R.id.tv_hot_list_one, 32);
        sViewsWithIds.put(R.id.tv_hot_list_three, 33);
        sViewsWithIds.put(R.id.tv_hot_list_tow, 34);
        sViewsWithIds.put(R.id.tv_one, 35);
        sViewsWithIds.put(R.id.tv_price_four, 36);
        sViewsWithIds.put(R.id.tv_price_one, 37);
        sViewsWithIds.put(R.id.tv_price_three, 38);
        sViewsWithIds.put(R.id.tv_price_two, 39);
        sViewsWithIds.put(R.id.tv_renew, 40);
        sViewsWithIds.put(R.id.tv_soft_four, 41);
        sViewsWithIds.put(R.id.tv_soft_one, 42);
        sViewsWithIds.put(R.id.tv_soft_three, 43);
        sViewsWithIds.put(R.id.tv_soft_two, 44);
    }

    public ShopSoftListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, null, sViewsWithIds));
    }

    private ShopSoftListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
        (ImageView) bindings[1],
        (ImageView) bindings[2],
        (ImageView) bindings[3],
        (ImageView) bindings[4],
        (ImageView) bindings[5],
        (ImageView) bindings[6],
        (ImageView) bindings[7],
        (ImageView) bindings[8],
        (ImageView) bindings[9],
        (ImageView) bindings[10],
        (LinearLayout) bindings[11],
        (LinearLayout) bindings[12],
        (LinearLayout) bindings[13],
        (LinearLayout) bindings[14],
        (LinearLayout) bindings[15],
        (LinearLayout) bindings[16],
        (LinearLayout) bindings[17],
        (LinearLayout) bindings[18],
        (LinearLayout) bindings[19],
        (LinearLayout) bindings[20],
        (LinearLayout) bindings[21],
        (LinearLayout) bindings[22],
        (LinearLayout) bindings[23],
        (LinearLayout) bindings[24],
        (LinearLayout) bindings[25],
        (RadioGroup) bindings[26],
        (RelativeLayout) bindings[27],
        (RelativeLayout) bindings[28],
        (RelativeLayout) bindings[29],
        (RecyclerView) bindings[30],
        (SmartRefreshLayout) bindings[31],
        (TextView) bindings[32],
        (TextView) bindings[33],
        (TextView) bindings[34],
        (TextView) bindings[35],
        (TextView) bindings[36],
        (TextView) bindings[37],
        (TextView) bindings[38],
        (TextView) bindings[39],
        (TextView) bindings[40],
        (TextView) bindings[41],
        (TextView) bindings[42],
        (TextView) bindings[43],
        (TextView) bindings[44]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
