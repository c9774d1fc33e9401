/*
 * Shows vehicle info menu rows, each titled with its bean's vehicle index text, and forwards the
 * bean of a tapped row to the listener set through setOnItemClickListener.
 */
package com.belrelix.welderen.specialfunction.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrelix.welderen.specialfunction.R;
import com.belrelix.welderen.specialfunction.bean.VehicleInfoMenuItemBean;

public class VehicleInfoMenuListAdapter extends BaseQuickAdapter<VehicleInfoMenuItemBean, BaseViewHolder> {
    public VehicleInfoMenuListAdapter() {
        super(R.layout.item_vehicle_info_menu);
    }

    public interface OnItemClickListener {
        void onClickItem(VehicleInfoMenuItemBean menuItemBean);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, VehicleInfoMenuItemBean itemBean) {
        final LinearLayout itemLayout = holder.getView(R.id.item_ll);
        TextView titleView = holder.getView(R.id.title_t);
        // A new listener is attached on every bind, so a recycled row reports the bean it
        // currently shows; the listener field is read at tap time, and null means taps are
        // ignored.
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClickItem(itemBean);
                }
            }
        });
        titleView.setText(itemBean.getVehicleIndexText());
    }
}
