/*
 * Shows function menu rows with an icon and a title, both given as resource ids by each
 * FunctionMenuItemBean, and forwards the bean of a tapped row to the listener set through
 * setOnItemClickListener.
 */
package com.belrelix.welderen.specialfunction.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrelix.welderen.specialfunction.R;
import com.belrelix.welderen.specialfunction.bean.FunctionMenuItemBean;

public class FunctionMenuListAdapter extends BaseQuickAdapter<FunctionMenuItemBean, BaseViewHolder> {
    public FunctionMenuListAdapter() {
        super(R.layout.item_function_menu);
    }

    public interface OnItemClickListener {
        void onClickItem(FunctionMenuItemBean itemBean);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FunctionMenuItemBean itemBean) {
        final LinearLayout itemLayout = holder.getView(R.id.item_ll);
        ImageView iconImage = holder.getView(R.id.icon_img);
        TextView titleView = holder.getView(R.id.title_t);
        // A new listener is attached on every bind, so a recycled row reports its current bean;
        // the listener field is read at tap time, and null means taps are ignored.
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClickItem(itemBean);
                }
            }
        });
        // Ids of zero or less mean none. The icon and the title are then
        // cleared.
        if (itemBean.getFunctionIconId() > 0) {
            // A positive id is loaded as a drawable resource; the null drawable in the other
            // branch stops a recycled row from keeping the previous icon.
            iconImage.setImageResource(itemBean.getFunctionIconId());
        } else {
            iconImage.setImageDrawable(null);
        }
        if (itemBean.getFunctionNameId() > 0) {
            // setText(int) resolves a string resource; the empty string in the other branch wipes
            // a recycled title.
            titleView.setText(itemBean.getFunctionNameId());
        } else {
            titleView.setText("");
        }
    }
}
